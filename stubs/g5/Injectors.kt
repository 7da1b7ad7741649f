// Stand-in for Hilt's generated injector interfaces.
package g5

interface FragmentInjector
