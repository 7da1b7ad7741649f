// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package V4.
package V4

interface FragmentInjector
