// Stand-in for Hilt's generated injector interfaces.
package app.flashsalesfavorites

interface FlashSalesFavoritesListActivityInjector
