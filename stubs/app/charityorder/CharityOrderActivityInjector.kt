// Stand-in for Hilt's generated injector interfaces.
package app.charityorder

interface CharityOrderActivityInjector
