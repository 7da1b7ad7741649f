// Stand-in for Hilt's generated injector interfaces.
package app.storeview

interface StoreViewActivityInjector
