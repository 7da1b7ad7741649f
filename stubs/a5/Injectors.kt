// Stand-in for Hilt's generated injector interfaces.
package a5

interface FragmentInjector
