/*
 * Pairs a token string with an AuthorizationPayload, and both are required.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
class AdditionalAuthRequest(val token: String, val authorization: AuthorizationPayload)
