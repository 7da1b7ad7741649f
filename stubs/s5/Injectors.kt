// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package s5.
package s5

interface FragmentInjector
