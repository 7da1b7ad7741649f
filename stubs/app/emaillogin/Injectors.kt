// Stand-in for Hilt's generated injector interfaces.
package app.emaillogin

interface EmailAccessActivityInjector
interface EmailCodeAccessActivityInjector
