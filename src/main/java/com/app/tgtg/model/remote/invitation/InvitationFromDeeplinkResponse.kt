/*
 * A response wrapping one invitation, which the JSON must always carry.
 */
package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.Serializable

@Serializable
class InvitationFromDeeplinkResponse(val invitation: Invitation)
