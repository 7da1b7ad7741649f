/*
 * A picture's current URL, null when absent, serializable both as JSON and through Java
 * serialization.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Picture(@SerialName("current_url") val currentUrl: String? = null) : java.io.Serializable
