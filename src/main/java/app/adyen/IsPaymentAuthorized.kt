/*
 * Reports whether the view model's current payment is AUTHORIZED or CAPTURED. It returns false
 * when there is no current payment id, when the lookup fails, or for any other state.
 */
package app.adyen

import com.app.tgtg.model.remote.order.PaymentStatus

class IsPaymentAuthorized(
    private val viewModel: PaymentViewModel
) {
    suspend fun run(): Boolean {
        val paymentId = viewModel.currentPaymentId() ?: return false
        val paymentResult = viewModel.paymentRepository.getPayment(paymentId)
        val paymentDetails = paymentResult.getOrNull() ?: return false
        return when (paymentDetails.state) {
            PaymentStatus.CAPTURED, PaymentStatus.AUTHORIZED -> true
            else -> false
        }
    }
}
