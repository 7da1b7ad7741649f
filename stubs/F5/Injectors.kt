// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package F5.
package F5

interface FragmentInjector
