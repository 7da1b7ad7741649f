package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PickupInterval(@SerialName("pickup_window_start_second") val pickupWindowStartSecond: Long? = null)
