package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** The user's order history grouped by month (ApiService.listOrders). */
@Serializable
class OrderListMonthlyResult
