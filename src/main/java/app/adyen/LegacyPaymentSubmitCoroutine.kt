/*
 * Authorizes a payment through the legacy repository call, confirms it, optionally loads the saved
 * card, then completes the order. On failure, a missing host starts LegacyPaymentRetryCoroutine in
 * viewModelScope and stores its job in paymentJob; other errors are posted as PaymentError.
 */
package app.adyen

import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.order.AuthorizationPayload
import payment.PaymentError
import kotlinx.coroutines.launch
import java.net.UnknownHostException

internal class LegacyPaymentSubmitCoroutine(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val token: String,
    private val authorization: AuthorizationPayload,
) {
    suspend operator fun invoke() {
        // Blocks further submissions until the call returns; both outcomes set the flag back to
        // true.
        viewModel.canSubmitPayment = false

        val paymentResult = viewModel.paymentRepository.authorizeLegacyPayment(orderId, token, authorization)
        paymentResult.onSuccess { response ->
            viewModel.canSubmitPayment = true

            // pendingPayments is not consulted here, so every success goes straight to
            // confirmation; paymentId and orderId are nullable in this response, and the `!!`
            // throws if either is missing.
            val paymentId = response.paymentId!!
            // The order is only completed once the payment has been verified
            if (viewModel.confirmPayment(paymentId)) {
                if (authorization.storePaymentCard) {
                    viewModel.paymentRepository.getSavedCard(paymentId).onSuccess { biometrics ->
                        viewModel.biometricsResponse = biometrics
                    }
                }

                viewModel.completeOrder(response.orderId!!)
            }
        }
        paymentResult.onFailure { error ->
            viewModel.canSubmitPayment = true

            when (error) {
                // Without a connection the submission is retried
                is UnknownHostException -> {
                    // The launched job replaces any previous value of paymentJob, and invoke
                    // returns without waiting for it.
                    viewModel.paymentJob = viewModel.viewModelScope.launch {
                        LegacyPaymentRetryCoroutine(viewModel, orderId, token, authorization).invoke()
                    }
                }
                else -> viewModel.paymentEvents().post(PaymentError(error))
            }
        }
    }
}
