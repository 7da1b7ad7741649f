/*
 * Holds only an order's state, which decodes to null when absent.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
class OrderInfo(val state: OrderState? = null)
