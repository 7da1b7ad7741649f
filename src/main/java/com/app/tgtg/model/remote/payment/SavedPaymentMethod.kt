package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A card the user saved with a payment provider. */
@Serializable
class SavedPaymentMethod(
    @SerialName("payment_provider") val paymentProvider: PaymentProvider,
    @SerialName("card_identifier") val cardIdentifier: String,
)

@Serializable
enum class PaymentProvider { ADYEN }
