package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FlashSalesItem(@SerialName("item") val information: ItemInformation)
