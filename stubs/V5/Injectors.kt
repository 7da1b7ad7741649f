// Stand-in for Hilt's generated injector interfaces.
package V5

interface ViewInjector
interface ViewMembersInjector
interface LayoutInjector
interface WidgetInjector
interface CustomViewInjector
