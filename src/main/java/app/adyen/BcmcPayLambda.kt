/*
 * Builds a native Bancontact authorization for the stored card and hands it to the repository in
 * one suspend call, as a function object that takes a CoroutineScope.
 */
package app.adyen

import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.CoroutineScope

/**
 * Submits a native Bancontact ("bcmc") authorization for the stored card.
 */
class BcmcPayLambda(
    private val paymentMethods: PaymentMethods,
    private val repository: PaymentRepository,
    private val reference: String,
    private val orderId: String,
    private val amount: Long,
    private val description: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both non-null assertions throw NullPointerException out of invoke when the payment type
        // or card identifier is missing, before anything reaches the repository.
        val paymentTypeTag = paymentMethods.paymentType!!.name
        val cardIdentifier = paymentMethods.cardIdentifier!!
        val customPayload = AdyenCustomPayload("bcmc", cardIdentifier).toJson()
        // Unlike the biometric variants, no decrypted paymentData is attached; isNativePayment is
        // set instead, with the fixed bcmc type carried in the custom payload.
        val authorizationPayload = AuthorizationPayload(
            isNativePayment = true,
            paymentTypeTag = paymentTypeTag,
            paymentTypeCategory = "adyenAuthorizationPayload",
            customPayload = customPayload
        )
        repository.authorize(authorizationPayload, paymentMethods, reference, orderId, amount, description)
    }
}
