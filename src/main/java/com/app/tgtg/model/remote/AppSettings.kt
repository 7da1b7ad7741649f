/*
 * Serializable settings holding an optional careers URL, which is null when the JSON omits it.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppSettings(@SerialName("careers_url") val careersUrl: String? = null)
