// Stand-in for Hilt's generated injector interfaces.
package L4

interface FragmentInjector
