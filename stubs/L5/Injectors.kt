// Stand-in for Hilt's generated injector interfaces.
package L5

interface FragmentInjector
