// Stand-in for Hilt's generated injector interfaces.
package K5

interface FragmentInjector
