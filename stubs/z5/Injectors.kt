// Stand-in for Hilt's generated injector interfaces.
package z5

interface ViewInjector
