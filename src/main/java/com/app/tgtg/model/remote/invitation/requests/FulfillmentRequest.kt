/*
 * Declares an empty serializable request class with no fields to send.
 */
package com.app.tgtg.model.remote.invitation.requests

import kotlinx.serialization.Serializable

@Serializable
class FulfillmentRequest
