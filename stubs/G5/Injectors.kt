// Stand-in for Hilt's generated injector interfaces.
package G5

interface FragmentInjector
