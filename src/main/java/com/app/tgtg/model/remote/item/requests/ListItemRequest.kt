package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

/** Up to [limit] items after the first [offset]. */
@Serializable
class ListItemRequest(val offset: Int, val limit: Int)
