// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package app.item.view.
package app.item.view

interface FragmentInjector
interface ViewInjector
