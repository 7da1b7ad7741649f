/*
 * Sends several Payments entries in one body under the payments key.
 */
package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.Payments
import kotlinx.serialization.Serializable

@Serializable
class CreateMultiPaymentRequest(val payments: List<Payments>)
