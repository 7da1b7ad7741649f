/*
 * Declares no properties; kotlinx.serialization writes any instance as an empty object.
 */
package com.app.tgtg.model.remote.mapService.request

import kotlinx.serialization.Serializable

@Serializable
class LocationRequest
