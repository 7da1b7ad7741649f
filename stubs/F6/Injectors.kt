// Stand-in for Hilt's generated injector interfaces.
package F6

interface FragmentInjector
