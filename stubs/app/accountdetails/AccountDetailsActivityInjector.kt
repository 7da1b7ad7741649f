// Stand-in for Hilt's generated injector interfaces.
package app.accountdetails

interface AccountDetailsActivityInjector
