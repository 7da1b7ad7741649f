// Stand-in for Hilt's generated injector interfaces.
package Q5

interface FragmentInjector
