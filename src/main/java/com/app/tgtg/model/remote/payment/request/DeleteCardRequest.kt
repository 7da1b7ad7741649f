/*
 * Names the stored card to delete by its provider and card identifier, both required strings.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteCardRequest(
    @SerialName("payment_provider") val paymentProvider: String,
    @SerialName("card_identifier") val cardIdentifier: String,
)
