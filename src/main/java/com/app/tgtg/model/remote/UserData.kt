/*
 * User data wrapping an optional loyalty card, which is null when the JSON omits it.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserData(@SerialName("mobile_user_loyalty_card") val mobileUserLoyaltyCard: MobileUserLoyaltyCard? = null)
