// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package F6.
package F6

interface FragmentInjector
