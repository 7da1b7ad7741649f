// Stand-in for Hilt's generated injector interfaces.
package app.flashsalesitem

interface FlashSalesItemActivityInjector
