// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package Q5.
package Q5

interface FragmentInjector
