// Stand-in for Hilt's generated injector interfaces.
package r4

interface FragmentInjector
interface FragmentMembersInjector
interface DialogFragmentInjector
