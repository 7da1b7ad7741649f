/*
 * Runs the same decrypt-then-authorize flow as the plain biometric payment, but sends the result
 * through authorizeWithPrice together with the price, order id and optional extra data. The card's
 * encrypted data is fetched by card identifier and decrypted with the key pair's private key. Any
 * exception there notifies the repository, logs a failure event and returns without authorizing.
 * On success a debug event records whether decryption produced data, then the payload is built
 * from the decrypted value.
 */
package app.adyen

import analytics.LogEvent
import analytics.LogKey
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.Price
import java.security.KeyPair
import kotlinx.coroutines.CoroutineScope

/**
 * Decrypts the stored card data with the biometric key pair and submits an Adyen
 * authorization together with the price. A failed decryption is reported instead.
 */
class BiometricPayWithPriceLambda(
    private val repository: PaymentRepository,
    private val paymentMethods: PaymentMethods,
    private val keyPair: KeyPair?,
    private val type: String,
    private val withExtraData: Boolean,
    private val extraData: Map<String, String?>?,
    private val reference: String,
    private val amount: Long,
    private val price: Price,
    private val orderId: String,
    private val description: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val decrypted = try {
            val decryptor = repository.retryPolicy
            val encrypted = repository.cardCipherSource.getEncryptedData(paymentMethods.cardIdentifier)
            // A null keyPair or null private key throws here and is caught below as a decrypt
            // failure.
            decryptor.decrypt(encrypted, keyPair!!.private!!)
        } catch (e: Exception) {
            repository.onDecryptFailed(paymentMethods)
            repository.eventTrackingManager.trackEvent(
                LogEvent.DEBUG_ADYEN_BIOMETRICS_FAILED,
                mapOf(LogKey.REASON to "Decrypt failed", LogKey.EXCEPTION to e)
            )
            return
        }
        repository.eventTrackingManager.trackEvent(
            LogEvent.DEBUG_ADYEN_BIOMETRICS_PAY,
            mapOf(
                LogKey.MESSAGE to (decrypted.length > 0),
                LogKey.TYPE to type,
                LogKey.ID to paymentMethods.cardIdentifier
            )
        )
        // This assertion sits outside the try, so a null paymentType throws from invoke rather
        // than being reported as a failure.
        val paymentTypeTag = paymentMethods.paymentType!!.name
        val customPayload = AdyenCustomPayload(type, paymentMethods.cardIdentifier).toJson()
        val authorizationPayload = AuthorizationPayload(
            paymentData = decrypted,
            paymentTypeTag = paymentTypeTag,
            paymentTypeCategory = "adyenAuthorizationPayload",
            customPayload = customPayload
        )
        // extraData is forwarded only when withExtraData is true; otherwise null is passed even if
        // a map was supplied.
        repository.authorizeWithPrice(
            authorizationPayload,
            paymentMethods,
            reference,
            amount,
            price,
            if (withExtraData) extraData else null,
            orderId,
            description
        )
    }
}
