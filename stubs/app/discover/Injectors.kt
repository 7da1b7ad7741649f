// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package app.discover.
package app.discover

interface FragmentInjector
interface FragmentMembersInjector
