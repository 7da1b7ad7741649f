// Stand-in for Hilt's generated injector interfaces.
package C4

interface FragmentInjector
