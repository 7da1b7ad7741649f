package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An amount in minor units (cents) of a currency with that many decimals. */
@Serializable
class Price(
    val code: String,
    @SerialName("minor_units") val minorUnits: Int,
    val decimals: Int,
) : java.io.Serializable
