// Stand-in for Hilt's generated injector interfaces.
package app.invitation

interface SurpriseBagOrderActivityInjector
