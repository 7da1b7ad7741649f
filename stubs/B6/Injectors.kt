// Stand-in for Hilt's generated injector interfaces.
package B6

interface FragmentInjector
interface FragmentMembersInjector
interface ViewInjector
