package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
enum class OrderState { CAPTURED, REDEEMED, COLLECTION_DELEGATED }
