// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package L4.
package L4

interface FragmentInjector
