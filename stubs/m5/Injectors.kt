// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package m5.
package m5

interface FragmentInjector
