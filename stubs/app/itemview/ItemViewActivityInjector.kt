// Stand-in for Hilt's generated injector interfaces.
package app.itemview

interface ItemViewActivityInjector
