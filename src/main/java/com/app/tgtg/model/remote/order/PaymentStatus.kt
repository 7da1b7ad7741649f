package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** A payment's state as the backend reports it. */
@Serializable
enum class PaymentStatus {
    // Still waiting on the payment provider.
    PENDING,
    AUTHORIZED,
    CAPTURED,
    FAILED,
    ABORTED,
    USER_ABORTED,
}
