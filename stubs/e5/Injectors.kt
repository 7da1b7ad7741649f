// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package e5.
package e5

interface FragmentInjector
