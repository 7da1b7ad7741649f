// Stand-in for Hilt's generated injector interfaces.
package app.flashsaleslist

interface FlashSalesListActivityInjector
