/*
 * Decodes the charity home payload with kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package com.app.tgtg.model.remote.user.response.charity

import com.app.tgtg.model.remote.order.OrderListMonthlyResult
import com.app.tgtg.model.remote.order.OrderListResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to an empty list or to null
 * rather than failing.
 */
@Serializable
data class CharityHomeResponse(
    @SerialName("charity_items_with_products")
    val charityItemWithProducts: List<CharityItemWithProducts> = listOf(),
    @SerialName("partnered_store_logo_urls")
    val storesLogos: List<String> = listOf(),
    @SerialName("charity_order_history")
    val charityOrderHistory: OrderListMonthlyResult? = null,
    @SerialName("charity_active_orders")
    val charityActiveOrders: OrderListResult? = null
)
