// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package o6.
package o6

interface FragmentInjector
