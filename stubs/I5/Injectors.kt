// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package I5.
package I5

interface FragmentInjector
