package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's stamp card: a stamp per collected order. */
@Serializable
class MobileUserLoyaltyCard(@SerialName("loyalty_stamps") var loyaltyStamps: Int = 0)
