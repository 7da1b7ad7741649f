// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package r4.
package r4

interface FragmentInjector
interface FragmentMembersInjector
interface DialogFragmentInjector
