// Stand-in for Hilt's generated injector interfaces.
package H5

interface FragmentInjector
