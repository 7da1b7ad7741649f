// Stand-ins for Hilt's generated injector interfaces (fragments, views, services) of package V5.
package V5

interface ViewInjector
interface ViewMembersInjector
interface LayoutInjector
interface WidgetInjector
interface CustomViewInjector
