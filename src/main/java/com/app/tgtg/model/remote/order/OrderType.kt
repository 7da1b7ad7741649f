/*
 * Four order types; under default Json settings, any other name fails decoding.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
enum class OrderType { MAGICBAG, MANUFACTURER, FLASH_SALES, CHARITY }
