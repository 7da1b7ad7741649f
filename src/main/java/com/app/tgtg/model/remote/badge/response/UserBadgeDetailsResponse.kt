/*
 * Declares an empty serializable response class with no fields to read.
 */
package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.Serializable

@Serializable
class UserBadgeDetailsResponse
