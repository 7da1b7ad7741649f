// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package G5.
package G5

interface FragmentInjector
