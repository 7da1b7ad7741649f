// Stand-in for Hilt's generated injector interfaces.
package app.donations

interface DonationActivityInjector
