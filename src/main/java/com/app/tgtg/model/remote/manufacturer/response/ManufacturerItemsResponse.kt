/*
 * Serializable class without properties, so Json encodes an instance as {}.
 */
package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.Serializable

@Serializable
class ManufacturerItemsResponse
