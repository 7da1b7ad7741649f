package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.Picture
import com.app.tgtg.model.remote.PickupInterval
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Order(
    @SerialName("order_id") val orderId: String,
    @SerialName("order_type") val orderType: OrderType? = null,
    @SerialName("is_flash_sales") val isFlashSales: Boolean = false,
    @SerialName("pickup_interval") val pickupInterval: PickupInterval? = null,
    @SerialName("item_logo") val itemLogo: Picture? = null,
    @SerialName("store_logo") val storeLogo: Picture? = null,
)
