/*
 * Holds the discover screen's buckets; a missing list decodes as empty.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

@Serializable
class DiscoverAllBucketsResponse(val buckets: List<DiscoverBucket> = emptyList())
