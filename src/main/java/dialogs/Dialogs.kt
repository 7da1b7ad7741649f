package dialogs

import android.app.Activity
import android.text.style.URLSpan
import androidx.fragment.app.DialogFragment
import app.di.AppComponent
import app.tracking.EventTrackingManager
import com.app.tgtg.MainApplication
import lambda.dispatch.DispatchingLambda

/** Opens the links a dialog's text holds in the app's web view. */
class LinkClickHandler(val activity: Activity?) {
    fun onLinkClick(span: URLSpan) = DispatchingLambda(20, this, span)()
}

/** Tells that the payment goes on with a third party; cancelling it leaves the checkout. */
class ThirdPartyPaymentDialog : DialogFragment() {
    val eventTrackingManager: EventTrackingManager
        get() = ((requireActivity().application as MainApplication).generatedComponent() as AppComponent).eventTrackingManagerProvider.get()

    fun cancelPayment(orderId: String?) = DispatchingLambda(21, this, orderId)()
}
