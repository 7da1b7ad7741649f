// Stand-in for Hilt's generated injector interfaces.
package J5

interface FragmentInjector
