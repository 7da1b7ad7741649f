// Stand-in for Hilt's generated injector interfaces.
package q5

interface FragmentInjector
