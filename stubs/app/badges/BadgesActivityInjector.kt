// Stand-in for Hilt's generated injector interfaces.
package app.badges

interface BadgesActivityInjector
