// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package B6.
package B6

interface FragmentInjector
interface FragmentMembersInjector
interface ViewInjector
