/*
 * A list entry pairing an item's private information, an optional item type and its store, with
 * absent parts decoded as defaults. Information and type are read through getters. FlashSalesItem
 * reuses it with only the information given.
 */
package com.app.tgtg.model.remote.item.response

import app.discover.rows.ListItem
import com.app.tgtg.model.remote.store.Store
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class BasicItem(
    @SerialName("item") private val information: ItemInformation = ItemInformation(),
    @SerialName("item_type") private val itemType: ItemType? = null,
    val store: Store = Store(),
) : ListItem {
    fun getInformation() = information

    fun getItemType() = itemType
}

class FlashSalesItem(information: ItemInformation) : BasicItem(information)

@Serializable
enum class ItemType { MANUFACTURER }
