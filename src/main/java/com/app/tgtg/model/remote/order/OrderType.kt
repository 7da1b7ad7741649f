package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
enum class OrderType { MAGICBAG, MANUFACTURER, CHARITY }
