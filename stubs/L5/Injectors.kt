// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package L5.
package L5

interface FragmentInjector
