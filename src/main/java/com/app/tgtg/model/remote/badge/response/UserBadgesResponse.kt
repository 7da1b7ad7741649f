/*
 * A list of badges, each only a name; a missing list decodes as empty.
 */
package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.Serializable

@Serializable
class UserBadgesResponse(val badges: List<UserBadge> = emptyList())

@Serializable
class UserBadge(val name: String)
