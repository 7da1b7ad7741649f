// Stand-in for Hilt's generated injector interfaces.
package F5

interface FragmentInjector
