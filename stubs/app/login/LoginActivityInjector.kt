// Stand-in for Hilt's generated injector interfaces.
package app.login

interface LoginActivityInjector
