/*
 * Lists the payments of a reply. A missing list decodes as empty, and has_multiple_payments
 * defaults to false.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.Payments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentResponse(
    val payments: List<Payments> = emptyList(),
    @SerialName("has_multiple_payments") val hasMultiplePayments: Boolean = false,
)
