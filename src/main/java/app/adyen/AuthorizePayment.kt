/*
 * Authorizes an order through the payment repository and carries the result to completion or error
 * handling. run sends the order id, payload, provider and authorization reference. A failure posts
 * PaymentError and calls handlePaymentError, and a success goes to authorize. authorize stores the
 * payment id and completes at once for settled states. Otherwise it confirms the payment, may
 * fetch the saved card, and completes only when the order is confirmed.
 */
package app.adyen

import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.response.LegacyPaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import payment.PaymentError

class AuthorizePayment(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val payload: AuthorizationPayload,
    private val methods: PaymentMethods
) {
    suspend fun run() {
        // authorizationReference() must be non-null here; a null throws NullPointerException
        // before any request is made.
        viewModel.paymentRepository.authorizeOrder(
            orderId, payload, methods.paymentProvider, viewModel.authorizationReference()!!
        ).also { paymentResponseResult ->
            if (paymentResponseResult.isSuccess) {
                authorize(paymentResponseResult.getOrThrow())
            }
            paymentResponseResult.exceptionOrNull()?.let { exception ->
                viewModel.paymentEvents().data = PaymentError(exception)
                viewModel.handlePaymentError(orderId)
            }
        }
    }

    private suspend fun authorize(paymentResponse: LegacyPaymentResponse) {
        paymentResponse.paymentId?.let { id ->
            viewModel.storage.save(
                id,
                "paymentId"
            )
        }
        // AUTHORIZED, CAPTURED and REDEEMED skip confirmation entirely, and orderId must then be
        // present or the !! throws.
        if (paymentResponse.state == OrderState.AUTHORIZED ||
            paymentResponse.state == OrderState.CAPTURED ||
            paymentResponse.state == OrderState.REDEEMED
        ) {
            viewModel.completeOrder(paymentResponse.orderId!!)
            return
        }
        paymentResponse.paymentId?.let {
            // An empty id ends the flow with nothing confirmed or completed and no error posted.
            if (it.isNotEmpty()) {
                viewModel.storage.save(it, "paymentId")
                if (viewModel.confirmPayment(it)) {
                    // A failed saved-card lookup is ignored and leaves biometricsResponse
                    // unchanged.
                    if (payload.storePaymentCard) {
                        viewModel.paymentRepository.getSavedCard(it).also { resultSavedCard ->
                            if (resultSavedCard.isSuccess) {
                                viewModel.biometricsResponse = resultSavedCard.getOrThrow()
                            }
                        }
                    }

                    if (viewModel.isOrderConfirmed(paymentResponse.orderId)) {
                        viewModel.completeOrder(paymentResponse.orderId!!)
                    }
                }
            }
        }
    }
}
