// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package h7.
package h7

interface ServiceInjector
