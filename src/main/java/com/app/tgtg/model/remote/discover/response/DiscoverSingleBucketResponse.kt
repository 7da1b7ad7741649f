/*
 * Declares an empty serializable response class with no fields to read.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.Serializable

@Serializable
class DiscoverSingleBucketResponse
