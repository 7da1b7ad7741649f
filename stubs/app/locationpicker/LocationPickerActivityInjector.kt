// Stand-in for Hilt's generated injector interfaces.
package app.locationpicker

interface LocationPickerActivityInjector
