// Stand-in for Hilt's generated injector interfaces.
package G6

interface FragmentInjector
