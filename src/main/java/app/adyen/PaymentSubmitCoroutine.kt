/*
 * Submits a payment authorization and routes the result. With no pending payments, the payment is
 * confirmed, the saved card is loaded if requested and the order is completed; otherwise
 * processOrder takes the order. A missing host launches DelayedPaymentSubmitCoroutine as the new
 * paymentJob, and other failures become a PaymentError event.
 */
package app.adyen

import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.order.AuthorizationPayload
import payment.PaymentError
import kotlinx.coroutines.launch
import java.net.UnknownHostException

internal class PaymentSubmitCoroutine(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val token: String,
    private val authorization: AuthorizationPayload,
) {
    suspend operator fun invoke() {
        // canSubmitPayment is false for the duration of the request and is reset on both success
        // and failure.
        viewModel.canSubmitPayment = false

        val paymentResult = viewModel.paymentRepository.authorizePayment(orderId, token, authorization)
        paymentResult.onSuccess { payments ->
            viewModel.canSubmitPayment = true
            // isAwaitingAuthorization is cleared only on success; the failure path leaves it
            // unchanged.
            viewModel.isAwaitingAuthorization = false

            when {
                // A non-empty pendingPayments skips confirmation here and defers to processOrder
                // with the returned orderId.
                viewModel.pendingPayments.isEmpty() -> {
                    val paymentId = payments.paymentId
                    // The order is only completed once the payment has been verified
                    if (viewModel.confirmPayment(paymentId)) {
                        if (authorization.storePaymentCard) {
                            viewModel.paymentRepository.getSavedCard(paymentId).onSuccess { response ->
                                viewModel.biometricsResponse = response
                            }
                        }
                        viewModel.completeOrder(payments.orderId)
                    }
                }
                else -> viewModel.processOrder(payments.orderId)
            }
        }
        paymentResult.onFailure { error ->
            viewModel.canSubmitPayment = true

            when (error) {
                // Without a connection the submission is retried after a delay
                is UnknownHostException -> {
                    // The retry runs in viewModelScope as its own job rather than inside this
                    // call, so invoke returns right after launching it.
                    viewModel.paymentJob = viewModel.viewModelScope.launch {
                        DelayedPaymentSubmitCoroutine(viewModel, orderId, token, authorization).invoke()
                    }
                }
                else -> viewModel.paymentEvents().post(PaymentError(error))
            }
        }
    }
}
