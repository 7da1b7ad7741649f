// Stand-in for Hilt's generated injector interfaces.
package D6

interface FragmentInjector
