// Stand-in for Hilt's generated injector interfaces.
package e7

interface ServiceInjector
