package com.app.tgtg.activities.tabmepage.settings.vouchers

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import c2.C_2
import lambda.dispatch.DispatchingLambda
import vouchers.VoucherViewModel

/** The user's vouchers, active first; the expired ones are a screen of their own. */
class VoucherActivity : FragmentActivity() {
    private val viewModel: VoucherViewModel by viewModels()

    val navController = C_2("screen_active")

    fun showExpired() = DispatchingLambda(15, navController, this)()

    companion object {
        fun getVoucherViewModel(activity: VoucherActivity) = activity.viewModel
    }
}
