// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package p5.
package p5

interface FragmentInjector
