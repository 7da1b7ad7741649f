// The activity injector BaseInjectedActivity casts to (its package's folder is not in the build yet).
package app.invitation

interface SurpriseBagOrderActivityInjector
