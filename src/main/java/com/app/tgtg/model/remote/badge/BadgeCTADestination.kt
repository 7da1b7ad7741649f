package com.app.tgtg.model.remote.badge

import kotlinx.serialization.Serializable

/** Where a badge's call to action leads. */
@Serializable
enum class BadgeCTADestination { DISCOVER, NOTIFICATION_SETTINGS, ORDER_LIST, ADD_TO_FAVORITES, MAGIC_PARCEL }
