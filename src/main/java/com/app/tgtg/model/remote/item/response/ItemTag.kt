/*
 * Serializable tag holding one required text string, also Java-serializable.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class ItemTag(val text: String) : java.io.Serializable
