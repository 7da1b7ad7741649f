// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package C4.
package C4

interface FragmentInjector
