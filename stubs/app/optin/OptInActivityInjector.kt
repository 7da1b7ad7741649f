// Stand-in for Hilt's generated injector interfaces.
package app.optin

interface OptInActivityInjector
