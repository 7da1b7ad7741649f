package com.app.tgtg.model.remote.store.requests

import kotlinx.serialization.Serializable

/**
 * Serializable class without properties, so Json encodes an instance as {}.
 */
@Serializable
class StoreRequest
