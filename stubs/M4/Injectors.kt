// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package M4.
package M4

interface FragmentInjector
