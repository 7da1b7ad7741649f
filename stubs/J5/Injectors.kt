// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package J5.
package J5

interface FragmentInjector
