/*
 * One payment inside an order: payment_id and order_id are required, while state and
 * failure_reason decode to null when absent.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Payments(
    @SerialName("payment_id") val paymentId: String,
    @SerialName("order_id") val orderId: String,
    val state: PaymentStatus? = null,
    @SerialName("failure_reason") val failureReason: String? = null,
)
