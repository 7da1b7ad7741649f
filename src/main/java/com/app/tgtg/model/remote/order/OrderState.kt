package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** An order's state as the backend reports it. */
@Serializable
enum class OrderState {
    // Reserved until its payment goes through.
    RESERVED,
    AUTHORIZED,
    CAPTURED,
    REDEEMED,
    COLLECTION_DELEGATED,
}
