package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** The redeemed (collected) order as it now is (ApiService.redeemOrder). */
@Serializable
class RedeemResponse(val order: Order)
