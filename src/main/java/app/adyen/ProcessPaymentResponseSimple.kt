/*
 * Submits payment results for an order without any saved-card step. A single payment is recorded,
 * confirmed and completed, and multiple payments are queued in pendingPayments for
 * handleMultiplePayments. A failure posts PaymentError and calls handlePaymentError.
 */
package app.adyen

import com.app.tgtg.model.remote.order.Payments
import payment.PaymentError

class ProcessPaymentResponseSimple(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val payments: List<Payments>
) {
    suspend fun run() {
        viewModel.paymentRepository.processPaymentResponse(orderId, payments).also { resultPaymentResponse ->
            if (resultPaymentResponse.isSuccess) {
                val details = resultPaymentResponse.getOrThrow()
                if (!details.hasMultiplePayments) {
                    // payments[0] requires a non-empty list. If confirmPayment returns false, the
                    // order stays uncompleted and no event is posted here.
                    viewModel.updatePaymentId(details.payments[0].paymentId)
                    if (viewModel.confirmPayment(details.payments[0].paymentId)) {
                        viewModel.completeOrder(orderId)
                    }
                } else {
                    viewModel.pendingPayments.addAll(details.payments)
                    viewModel.handleMultiplePayments(orderId)
                }
            }
            resultPaymentResponse.exceptionOrNull()?.let { throwable ->
                viewModel.paymentEvents().data = PaymentError(throwable)
                viewModel.handlePaymentError(orderId)
            }
        }
    }
}
