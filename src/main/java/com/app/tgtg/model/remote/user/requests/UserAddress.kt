package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A delivery address; message is the warning the user chose to ignore, if any. */
@Serializable
class UserAddress(
    val name: String? = null,
    val email: String? = null,
    @SerialName("phone_country_code") val phoneCountryCode: String? = null,
    val phone: String? = null,
    @SerialName("address_line1") val address1: String? = null,
    @SerialName("address_line2") val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    val country: String? = null,
    @SerialName("street_name") val streetName: String? = null,
    @SerialName("house_number") val houseNumber: String? = null,
    @SerialName("house_number_addition") val houseNumberAddition: String? = null,
    @SerialName("address_type") val userAddressType: String? = null,
    val message: String? = null,
)
