/*
 * Waits 2.5 seconds, then authorizes the payment once more. A success is confirmed and completed,
 * or handed to processOrder when other payments are pending. Any failure is posted as a
 * PaymentError. canSubmitPayment stays false from the start until the result arrives.
 */
package app.adyen

import com.app.tgtg.model.remote.order.AuthorizationPayload
import payment.PaymentError
import kotlinx.coroutines.delay

/**
 * Retries the payment authorization after a short pause.
 */
internal class DelayedPaymentSubmitCoroutine(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val token: String,
    private val authorization: AuthorizationPayload,
) {
    suspend operator fun invoke() {
        viewModel.canSubmitPayment = false

        // The 2500 ms pause runs before the repository call, and new submissions stay blocked
        // throughout it.
        delay(2500L)

        val paymentResult = viewModel.paymentRepository.authorizePayment(orderId, token, authorization)
        paymentResult.onSuccess { payments ->
            viewModel.canSubmitPayment = true
            when {
                viewModel.pendingPayments.isEmpty() -> {
                    val paymentId = payments.paymentId
                    // The order is only completed once the payment has been verified
                    if (viewModel.confirmPayment(paymentId)) {
                        // The saved card is fetched only when the user asked to store it; a failed
                        // lookup is ignored and the order still completes.
                        if (authorization.storePaymentCard) {
                            viewModel.paymentRepository.getSavedCard(paymentId).onSuccess { response ->
                                viewModel.biometricsResponse = response
                            }
                        }
                        viewModel.completeOrder(payments.orderId)
                    }
                }
                else -> {
                    viewModel.processOrder(payments.orderId)
                }
            }
        }
        // Unlike the first attempt, even an UnknownHostException ends here with an error event, so
        // this class starts no further retry.
        paymentResult.onFailure { error ->
            viewModel.canSubmitPayment = true
            viewModel.paymentEvents().post(PaymentError(error))
        }
    }
}
