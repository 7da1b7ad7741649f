// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package g5.
package g5

interface FragmentInjector
