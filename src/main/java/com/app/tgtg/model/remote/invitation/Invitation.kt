package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An invitation to collect someone's order; shared by a link that carries [externalId]. */
@Serializable
class Invitation(
    val id: String,
    @SerialName("external_id") val externalId: String? = null,
    val state: InvitationState? = null,
)
