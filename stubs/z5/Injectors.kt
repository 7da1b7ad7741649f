// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package z5.
package z5

interface ViewInjector
