/*
 * A request body with a quantity and a nullable option; neither has a default, so both keys must
 * be present.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
class ItemRequest(val quantity: Int, val option: String?)
