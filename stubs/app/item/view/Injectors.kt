// Stand-in for Hilt's generated injector interfaces.
package app.item.view

interface FragmentInjector
interface ViewInjector
