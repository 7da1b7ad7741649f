// Stand-in for Hilt's generated injector interfaces.
package app.settings

interface SettingsActivityInjector
