/*
 * Java-serializable store reference whose storeNameAndBranch property reads the store_name key and
 * may be null.
 */
package com.app.tgtg.model.remote.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Store(@SerialName("store_name") val storeNameAndBranch: String? = null, @SerialName("store_id") val storeId: String = "") : java.io.Serializable
