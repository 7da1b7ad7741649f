package app.orderpopup

/** The kinds of banners and popups of the main screen. */
enum class ApplicationComponentHolder {
    ActiveOrderBannerAndPopup,
    CollectionSentBack,
    CollectionTimeChangedSingle,
    CollectionTimesChanged,
    ConfirmEmail,
    FavoriteForSale,
}
