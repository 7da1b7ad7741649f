// Stand-in for Hilt's generated injector interfaces.
package app.helpcenter

interface HelpCenterActivityInjector
