// Stand-in for Hilt's generated injector interfaces.
package N4

interface FragmentInjector
