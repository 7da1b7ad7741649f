/*
 * Payment reply whose state field uses OrderState rather than PaymentStatus. Every field is
 * optional and decodes to null when absent.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LegacyPaymentResponse(
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    val state: OrderState? = null,
)
