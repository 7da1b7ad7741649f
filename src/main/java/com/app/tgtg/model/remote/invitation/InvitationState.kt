/*
 * Lists the three states an invitation can be in, decoded from JSON.
 */
package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.Serializable

@Serializable
enum class InvitationState { ACTIVE, ACCEPTED, DISABLED }
