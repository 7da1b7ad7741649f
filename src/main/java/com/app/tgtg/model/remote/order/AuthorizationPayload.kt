package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a payment method hands over to authorize a payment. */
@Serializable
class AuthorizationPayload(
    @SerialName("payment_data") val paymentData: String? = null,
    @SerialName("is_native_payment") val isNativePayment: Boolean = false,
    @SerialName("payment_type") val paymentTypeTag: String? = null,
    @SerialName("payment_type_category") val paymentTypeCategory: String? = null,
    @SerialName("custom_payload") val customPayload: String? = null,
    @SerialName("store_payment_card") val storePaymentCard: Boolean = false,
)
