// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package H5.
package H5

interface FragmentInjector
