// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package e7.
package e7

interface ServiceInjector
