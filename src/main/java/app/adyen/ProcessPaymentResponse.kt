/*
 * Submits payment results for an order and routes the repository's answer. For a single payment,
 * its id is recorded and confirmed, the saved card may be fetched, and the order is completed.
 * Multiple payments are queued in pendingPayments and handed to handleMultiplePayments. A failure
 * posts PaymentError and calls handlePaymentError.
 */
package app.adyen

import com.app.tgtg.model.remote.order.Payments
import payment.PaymentError

class ProcessPaymentResponse(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val payments: List<Payments>
) {
    suspend fun run() {
        viewModel.paymentRepository.processPaymentResponse(orderId, payments).also { resultPaymentResponse ->
            if (resultPaymentResponse.isSuccess) {
                val details = resultPaymentResponse.getOrThrow()
                if (!details.hasMultiplePayments) {
                    // Reading payments[0] requires at least one entry; an empty list throws
                    // IndexOutOfBoundsException.
                    viewModel.updatePaymentId(details.payments[0].paymentId)
                    if (viewModel.confirmPayment(details.payments[0].paymentId)) {
                        if (viewModel.shouldStorePaymentCard) {
                            val paymentId =
                                viewModel.currentPaymentId()
                            // A null current id skips the card lookup, but the order is still
                            // completed.
                            if (paymentId != null) {
                                viewModel.paymentRepository.getSavedCard(paymentId)
                                    .also { resultSavedCard ->
                                        if (resultSavedCard.isSuccess) {
                                            viewModel.biometricsResponse =
                                                resultSavedCard.getOrThrow()
                                        }
                                    }
                            }
                        }
                        // Completion does not depend on the card lookup succeeding.
                        viewModel.completeOrder(orderId)
                    }
                } else {
                    // addAll appends to whatever is already pending.
                    viewModel.pendingPayments.addAll(details.payments)
                    viewModel.handleMultiplePayments(orderId)
                }
            }

            resultPaymentResponse.exceptionOrNull()?.let { exception ->
                viewModel.paymentEvents().data = PaymentError(exception)
                viewModel.handlePaymentError(orderId)
            }
        }
    }
}
