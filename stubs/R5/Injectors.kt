// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package R5.
package R5

interface FragmentInjector
