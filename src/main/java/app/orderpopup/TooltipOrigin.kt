package app.orderpopup

/** The screen that asked for the order tooltip: a parcel's or another order's details. */
enum class TooltipOrigin { Parcel, OrderDetails }
