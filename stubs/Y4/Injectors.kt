// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package Y4.
package Y4

interface FragmentInjector
