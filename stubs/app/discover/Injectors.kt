// Stand-in for Hilt's generated injector interfaces.
package app.discover

interface FragmentInjector
interface FragmentMembersInjector
