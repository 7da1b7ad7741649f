// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package i5.
package i5

interface FragmentInjector
interface ViewInjector
