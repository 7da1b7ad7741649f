/*
 * Wraps one required UserAddress, sent under the address key.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

@Serializable
class UpdateUserAddressRequest(val address: UserAddress)
