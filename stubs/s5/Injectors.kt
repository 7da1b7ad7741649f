// Stand-in for Hilt's generated injector interfaces.
package s5

interface FragmentInjector
