package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemInformation(@SerialName("item_id") val itemId: String?)
