package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Start and end of a pickup, as ISO-8601 instants, and the start as seconds of the day. */
@Serializable
data class PickupInterval(
    @SerialName("start") val intervalStart: String? = null,
    @SerialName("end") val intervalEnd: String? = null,
    @SerialName("pickup_window_start_second") val pickupWindowStartSecond: Long? = null,
) : java.io.Serializable
