/*
 * A full item decoded from JSON, where every field has a default for an absent key: empty nested
 * objects, null state and tags, false, 0.0 and 0. favorite is the only mutable field, so it can
 * change on an instance already held. The class also supports Java serialization.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.Picture
import com.app.tgtg.model.remote.PickupInterval
import com.app.tgtg.model.remote.store.Store
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Item(
    @SerialName("item") val information: ItemInformation = ItemInformation(),
    @SerialName("logo_picture") val logoPicture: Picture = Picture(),
    val store: Store = Store(),
    @SerialName("pickup_interval") val pickupInterval: PickupInterval = PickupInterval(),
    @SerialName("item_state") val itemState: ItemState? = null,
    var favorite: Boolean = false,
    @SerialName("item_tags") val itemTags: List<ItemTag>? = null,
    val distance: Double = 0.0,
    @SerialName("items_available") val itemsAvailable: Int = 0,
) : java.io.Serializable
