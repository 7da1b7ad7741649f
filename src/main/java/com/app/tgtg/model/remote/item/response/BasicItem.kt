package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.store.Store
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BasicItem(@SerialName("item") val information: ItemInformation = ItemInformation(), val store: Store = Store())
