// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package q5.
package q5

interface FragmentInjector
