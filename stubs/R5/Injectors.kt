// Stand-in for Hilt's generated injector interfaces.
package R5

interface FragmentInjector
