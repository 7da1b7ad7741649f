// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package S4.
package S4

interface FragmentInjector
