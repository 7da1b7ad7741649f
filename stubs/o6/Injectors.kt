// Stand-in for Hilt's generated injector interfaces.
package o6

interface FragmentInjector
