/*
 * Store information whose optional store_id is private and can be read only through getStoreId.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreInformation(@SerialName("store_id") private val storeId: String? = null) {
    fun getStoreId() = storeId
}
