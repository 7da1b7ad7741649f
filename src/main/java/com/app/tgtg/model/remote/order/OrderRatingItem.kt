package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answers to an order's rating questions, as the backend takes them; null ones are not sent. */
@Serializable
class OrderRatingItem(
    @SerialName("overall_rating") val overallRating: Int? = null,
    val comment: String? = null,
    @SerialName("food_quality") val foodQuality: Int? = null,
    @SerialName("portion_size") val portionSize: Int? = null,
    val variety: Int? = null,
    val improvements: List<String> = emptyList(),
    val staff: Int? = null,
    val pickup: Int? = null,
    @SerialName("value_for_money") val valueForMoney: Int? = null,
    @SerialName("amount_spent") val amountSpent: Double? = null,
)
