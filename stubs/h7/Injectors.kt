// Stand-in for Hilt's generated injector interfaces.
package h7

interface ServiceInjector
