/*
 * A plain activity that exposes its PaymentOptionsViewModel. It turns a card deletion into a
 * DispatchingLambda built with 14 and invokes it at once.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentoptions

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import lambda.dispatch.DispatchingLambda
import paymentmethods.PaymentOptionsViewModel

/** The user's saved cards. */
class PaymentOptionsActivity : FragmentActivity() {
    private val viewModel: PaymentOptionsViewModel by viewModels()

    fun getPaymentOptionsViewModel() = viewModel

    fun deleteCard(method: SavedPaymentMethod) = DispatchingLambda(14, this, method)()
}
