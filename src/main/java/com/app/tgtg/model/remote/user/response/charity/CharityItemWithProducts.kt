/*
 * Decodes one charity entry that pairs a donation item with its products.
 */
package com.app.tgtg.model.remote.user.response.charity

import com.app.tgtg.model.remote.item.response.DonationItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent from the JSON.
 */
@Serializable
data class CharityItemWithProducts(
    @SerialName("charity_item")
    val charityItem: DonationItem? = null,
    val products: List<Products>? = null
)
