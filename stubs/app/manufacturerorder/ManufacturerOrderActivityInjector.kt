// Stand-in for Hilt's generated injector interfaces.
package app.manufacturerorder

interface ManufacturerOrderActivityInjector
