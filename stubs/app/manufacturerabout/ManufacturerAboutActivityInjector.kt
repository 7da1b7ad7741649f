// Stand-in for Hilt's generated injector interfaces.
package app.manufacturerabout

interface ManufacturerAboutActivityInjector
