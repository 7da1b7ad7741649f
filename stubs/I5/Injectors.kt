// Stand-in for Hilt's generated injector interfaces.
package I5

interface FragmentInjector
