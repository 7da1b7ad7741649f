/*
 * Request body for a payment. The AuthorizationPayload and the reference are required.
 * payment_provider has no default, so it must be given even when null. amount, description, price
 * and extra_data default to null, and extra_data may map keys to null values.
 */
package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreatePaymentRequest(
    val authorization: AuthorizationPayload,
    @SerialName("payment_provider") val paymentProvider: String?,
    val reference: String,
    val amount: Long? = null,
    val description: String? = null,
    val price: Price? = null,
    @SerialName("extra_data") val extraData: Map<String, String?>? = null,
)
