/*
 * Carries one required boolean, sent under the would_buy_again key.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WouldBuyAgainRequest(@SerialName("would_buy_again") val wouldBuyAgain: Boolean)
