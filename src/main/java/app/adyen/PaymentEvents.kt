package app.adyen

import androidx.lifecycle.MutableLiveData
import payment.PaymentEvent

/** The payment flows' events for the checkout screen: [data] is set on the main thread, [post] from any. */
class PaymentEvents : MutableLiveData<PaymentEvent>() {
    var data: PaymentEvent?
        get() = value
        set(event) {
            value = event
        }

    fun post(event: PaymentEvent) = postValue(event)
}
