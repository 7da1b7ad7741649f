package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A way to pay; a stored card names its card identifier. */
@Serializable
class PaymentMethods(
    @SerialName("payment_provider") val paymentProvider: String? = null,
    @SerialName("payment_type") val paymentType: PaymentType? = null,
    @SerialName("card_identifier") val cardIdentifier: String? = null,
)
