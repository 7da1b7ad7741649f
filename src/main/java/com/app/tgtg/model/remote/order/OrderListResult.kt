package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** The user's active orders (ApiService.getActiveOrders). */
@Serializable
class OrderListResult(val orders: List<Order> = emptyList())
