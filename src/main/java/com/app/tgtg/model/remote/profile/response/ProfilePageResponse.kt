/*
 * Declares no properties; kotlinx.serialization writes any instance as an empty object.
 */
package com.app.tgtg.model.remote.profile.response

import kotlinx.serialization.Serializable

@Serializable
class ProfilePageResponse
