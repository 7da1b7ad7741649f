// Stand-in for Hilt's generated injector interfaces.
package S4

interface FragmentInjector
