// Stand-in for Hilt's generated injector interfaces.
package V4

interface FragmentInjector
