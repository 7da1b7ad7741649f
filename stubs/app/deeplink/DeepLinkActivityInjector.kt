// Stand-in for Hilt's generated injector interfaces.
package app.deeplink

interface DeepLinkActivityInjector
