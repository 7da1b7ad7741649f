// Stand-in for Hilt's generated injector interfaces.
package Y4

interface FragmentInjector
