/*
 * A short order summary with the store's name under store_name and the item's id under item_id.
 * Each nested object and each field is null when the JSON leaves it out.
 */
package com.app.tgtg.model.remote.brief

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BriefOrder(
    @SerialName("store") val briefStoreInfo: BriefStoreInfo? = null,
    @SerialName("item") val briefItemInfo: BriefItemInfo? = null,
)

@Serializable
class BriefStoreInfo(@SerialName("store_name") val storeDisplayName: String? = null)

@Serializable
class BriefItemInfo(@SerialName("item_id") val itemId: String? = null)
