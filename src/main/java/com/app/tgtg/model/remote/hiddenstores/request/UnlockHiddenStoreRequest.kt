/*
 * Declares an empty serializable request class with no fields to send.
 */
package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

@Serializable
class UnlockHiddenStoreRequest
