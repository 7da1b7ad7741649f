// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package a5.
package a5

interface FragmentInjector
