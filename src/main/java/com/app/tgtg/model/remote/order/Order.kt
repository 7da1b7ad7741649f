package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.Picture
import com.app.tgtg.model.remote.PickupInterval
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One of the user's orders as the backend sends it. */
@Serializable
data class Order(
    @SerialName("order_id") val orderId: String,
    val state: OrderState? = null,
    @SerialName("order_type") val orderType: OrderType? = null,
    @SerialName("is_flash_sales") val isFlashSales: Boolean = false,
    @SerialName("pickup_interval") val pickupInterval: PickupInterval? = null,
    @SerialName("item_logo") val itemLogo: Picture? = null,
    @SerialName("store_logo") val storeLogo: Picture? = null,
    val quantity: Int = 0,
    @SerialName("store_name_and_branch") val storeNameAndBranch: String? = null,
    @SerialName("invitation_id") val invitationId: String? = null,
)
