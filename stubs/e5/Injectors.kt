// Stand-in for Hilt's generated injector interfaces.
package e5

interface FragmentInjector
