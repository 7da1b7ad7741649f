// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package x6.
package x6

interface FragmentInjector
