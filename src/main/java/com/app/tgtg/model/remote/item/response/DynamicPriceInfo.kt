/*
 * An empty class, serializable both as JSON and through Java serialization.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class DynamicPriceInfo : java.io.Serializable
