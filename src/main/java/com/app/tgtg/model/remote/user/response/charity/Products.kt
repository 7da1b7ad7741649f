/*
 * Declares no properties; kotlinx.serialization writes any instance as an empty object.
 */
package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.Serializable

@Serializable
class Products
