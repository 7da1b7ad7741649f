// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package K5.
package K5

interface FragmentInjector
