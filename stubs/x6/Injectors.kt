// Stand-in for Hilt's generated injector interfaces.
package x6

interface FragmentInjector
