/*
 * Holds one discover bucket as decoded from JSON. Its texts and job fields are nullable, and
 * display_type picks the row. use_max_target defaults to false, and bags and packs default to 0,
 * when the keys are absent.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DiscoverBucket(
    val title: String? = null,
    val subtext: String? = null,
    val button: String? = null,
    val spacer: String? = null,
    @SerialName("job_headline") val jobHeadline: String? = null,
    @SerialName("job_context") val jobContext: String? = null,
    // Which row shows the bucket: TEXT, PROGRESS, HIGHLIGHT or JOB.
    @SerialName("display_type") val displayType: String? = null,
    @SerialName("use_max_target") val useMaxTarget: Boolean = false,
    val bags: Int = 0,
    val packs: Int = 0,
)
