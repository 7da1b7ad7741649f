package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The provider-specific part of an authorization, sent as a JSON string. */
@Serializable
class AdyenCustomPayload(
    val type: String,
    @SerialName("card_identifier") val cardIdentifier: String?,
) {
    fun toJson() = Json.encodeToString(serializer(), this)
}
