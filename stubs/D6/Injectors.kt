// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package D6.
package D6

interface FragmentInjector
