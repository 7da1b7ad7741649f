/*
 * Wraps BasicVoucher entries; an absent vouchers key decodes as empty.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.BasicVoucher
import kotlinx.serialization.Serializable

@Serializable
class BasicVoucherList(val vouchers: List<BasicVoucher> = emptyList())
