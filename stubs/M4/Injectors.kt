// Stand-in for Hilt's generated injector interfaces.
package M4

interface FragmentInjector
