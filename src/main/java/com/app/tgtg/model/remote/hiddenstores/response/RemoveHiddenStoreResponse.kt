/*
 * A response carrying a list of items, decoded as empty when the JSON omits it.
 */
package com.app.tgtg.model.remote.hiddenstores.response

import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.Serializable

@Serializable
class RemoveHiddenStoreResponse(val items: List<BasicItem> = emptyList())
