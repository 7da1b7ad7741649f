// Stand-in for Hilt's generated injector interfaces.
package p5

interface FragmentInjector
