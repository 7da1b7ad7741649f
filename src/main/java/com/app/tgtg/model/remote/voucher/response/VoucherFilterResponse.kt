package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

/**
 * Declares no properties; kotlinx.serialization writes any instance as an empty object.
 */
@Serializable
class VoucherFilterResponse
