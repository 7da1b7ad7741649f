package payment

/** What a payment flow tells the checkout screen. */
sealed interface PaymentEvent

class PaymentError(val error: Throwable) : PaymentEvent

class PaymentFailed(val reason: String?) : PaymentEvent

object PaymentUserAborted : PaymentEvent

object PaymentTimeout : PaymentEvent
