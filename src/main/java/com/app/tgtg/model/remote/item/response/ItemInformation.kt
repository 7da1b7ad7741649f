/*
 * Models an item's details from the backend's JSON, mapping snake_case keys such as item_price and
 * item_id to Kotlin properties through @SerialName. Every property has a default, so absent keys
 * decode to null, or to a default Picture for the cover.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.Picture
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemInformation(
    val name: String? = null,
    @SerialName("cover_picture") val coverPicture: Picture = Picture(),
    @SerialName("item_price") val displayPrice: Price? = null,
    @SerialName("item_value") val displayValue: Price? = null,
    @SerialName("average_overall_rating") val averageOverallRating: AverageOverallRating? = null,
    @SerialName("dynamic_price_info") val dynamicPriceInfo: DynamicPriceInfo? = null,
    @SerialName("item_id") val itemId: String? = null,
) : java.io.Serializable
