package payment

/** What a payment flow tells the checkout screen. */
sealed interface PaymentEvent

class PaymentError(val error: Throwable) : PaymentEvent

class PaymentFailed(val reason: String?) : PaymentEvent

/** Polling ended on an authorized payment whose order is confirmed (see PollPaymentStatus). */
class PaymentAuthorizationFailed(val orderId: String?) : PaymentEvent

object PaymentUserAborted : PaymentEvent

object PaymentTimeout : PaymentEvent
