package app.adyen

import com.app.tgtg.model.remote.order.AuthorizationPayload
import kotlinx.coroutines.delay
import payment.PaymentError

/**
 * Retries a legacy payment submission that lost its connection, once, after a short pause.
 */
internal class LegacyPaymentRetryCoroutine(
    private val viewModel: PaymentViewModel,
    private val paymentId: String,
    private val token: String,
    private val authorization: AuthorizationPayload,
) {
    suspend operator fun invoke() {
        viewModel.canSubmitPayment = false
        delay(2500L)

        // Any failure of this attempt is posted, so nothing retries after it.
        val paymentResult = viewModel.paymentRepository.authorizeLegacyPayment(paymentId, token, authorization)
        paymentResult.onSuccess { response ->
            viewModel.canSubmitPayment = true
            val confirmedId = response.paymentId!!
            if (viewModel.confirmPayment(confirmedId)) {
                if (authorization.storePaymentCard) {
                    viewModel.paymentRepository.getSavedCard(confirmedId).onSuccess { viewModel.biometricsResponse = it }
                }
                viewModel.completeOrder(response.orderId!!)
            }
        }
        paymentResult.onFailure { error ->
            viewModel.canSubmitPayment = true
            viewModel.paymentEvents().post(PaymentError(error))
        }
    }
}
