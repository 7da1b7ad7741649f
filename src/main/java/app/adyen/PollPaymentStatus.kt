/*
 * Polls a payment's status every three seconds while a shared AtomicBoolean stays set, and clears
 * the flag once a final outcome is known. Failed and user-aborted states post their events. An
 * authorized or captured payment completes the order once it is confirmed. Other states time out
 * pollingTimeout milliseconds after startTime. The flag is checked before the delay, so clearing
 * it elsewhere still lets one more request run.
 */
package app.adyen

import com.app.tgtg.model.remote.order.PaymentStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import logging.ErrorLogger
import payment.PaymentFailed
import payment.PaymentTimeout
import payment.PaymentUserAborted

class PollPaymentStatus(
    private val active: AtomicBoolean,
    private val paymentViewModel: PaymentViewModel,
    private val paymentId: String,
    private val startTime: Long,
    private val orderIdArg: String?
) {
    suspend fun run() {
        while (active.get()) {
            // The first request is made three seconds after run starts, not immediately.
            delay(3000)
            try {
                paymentViewModel.paymentRepository.getPayment(paymentId).also { resultPayment ->
                    if (resultPayment.isSuccess) {
                        val paymentsResult = resultPayment.getOrThrow()
                        when (paymentsResult.state) {
                            PaymentStatus.FAILED, PaymentStatus.ABORTED -> {
                                paymentViewModel.paymentEvents().data =
                                    PaymentFailed(paymentsResult.failureReason)
                                active.set(false)
                            }

                            PaymentStatus.USER_ABORTED -> {
                                paymentViewModel.paymentEvents().data = PaymentUserAborted
                                active.set(false)
                            }

                            // This branch has no timeout check, so polling continues until the
                            // order is confirmed or the flag is cleared elsewhere.
                            PaymentStatus.AUTHORIZED, PaymentStatus.CAPTURED -> {
                                if (paymentViewModel.isOrderConfirmed(orderIdArg)) {
                                    paymentViewModel.completeOrder(orderIdArg!!)
                                    active.set(false)
                                }
                            }

                            else -> {
                                // For example, with pollingTimeout 60000, a poll 63000 ms after
                                // startTime posts PaymentTimeout, while one at 57000 ms keeps
                                // waiting.
                                if (System.currentTimeMillis() - startTime > paymentViewModel.pollingTimeout) {
                                    paymentViewModel.paymentEvents().data = PaymentTimeout
                                    active.set(false)
                                }
                            }
                        }
                    } else {
                        // A failed request is logged and leaves run without posting any event.
                        resultPayment.exceptionOrNull()?.let {
                            ErrorLogger.e(it)
                            active.set(false)
                            return
                        }
                    }
                }
            } catch (e: ClassCastException) {
                // A ClassCastException is treated like a pending state and only triggers the
                // timeout check; other exceptions leave run.
                if (System.currentTimeMillis() - startTime > paymentViewModel.pollingTimeout) {
                    paymentViewModel.paymentEvents().data = PaymentTimeout
                    active.set(false)
                }
            }
        }
    }
}
