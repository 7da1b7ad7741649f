/*
 * Defines three voucher shapes, each keyed by a required id. Only BasicVoucher also carries an
 * optional state.
 */
package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

@Serializable
class BasicVoucher(val id: String, val state: String? = null)

@Serializable
class CountryBasedVoucher(val id: String)

@Serializable
class CurrencyBasedVoucher(val id: String)
