// Stand-in for Hilt's generated injector interfaces.
package i5

interface FragmentInjector
interface ViewInjector
