// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package N4.
package N4

interface FragmentInjector
