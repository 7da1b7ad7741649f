/*
 * Wraps a BasicItem list; a missing items key decodes as empty.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class ListItemResponse(val items: List<BasicItem> = emptyList())
