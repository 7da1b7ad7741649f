package com.app.tgtg.customview.xmlcheckoutaddressfragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import checkout.CheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress
import lambda.dispatch.DispatchingLambda

/** The checkout's delivery address form. */
class XmlCheckoutAddressFragment : Fragment() {
    private val viewModel: CheckoutViewModel by activityViewModels()

    /** The address entered; null until there is one. */
    var userAddress: UserAddress? = null

    fun getAddressViewModel() = viewModel

    /** Saves the address even though the backend warned about it (the warning's message). */
    fun ignoreWarning(message: String?) = DispatchingLambda(23, this, message)()
}
