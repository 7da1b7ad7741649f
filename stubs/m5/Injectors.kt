// Stand-in for Hilt's generated injector interfaces.
package m5

interface FragmentInjector
