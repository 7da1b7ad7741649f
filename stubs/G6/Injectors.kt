// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package G6.
package G6

interface FragmentInjector
