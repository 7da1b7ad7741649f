/*
 * Fetches the stored encrypted card data by card identifier, decrypts it with the private key of
 * the supplied key pair, and submits the result as Adyen authorization data through the
 * repository. Any decryption failure, including a missing key, notifies the repository, logs a
 * debug failure event and ends the call without authorizing. On success a debug event is logged
 * before the authorization payload is built.
 */
package app.adyen

import analytics.LogEvent
import analytics.LogKey
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import java.security.KeyPair
import kotlinx.coroutines.CoroutineScope

/**
 * Decrypts the stored card data with the biometric key pair and submits an Adyen
 * authorization. A failed decryption is reported instead.
 */
class BiometricPayLambda(
    private val repository: PaymentRepository,
    private val paymentMethods: PaymentMethods,
    private val keyPair: KeyPair?,
    private val type: String,
    private val reference: String,
    private val extraData: String,
    private val amount: Long,
    private val description: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val decrypted = try {
            val decryptor = repository.retryPolicy
            val encrypted = repository.cardCipherSource.getEncryptedData(paymentMethods.cardIdentifier)
            // A null keyPair or null private key throws NullPointerException here, which the catch
            // below handles the same way as a real decryption error.
            decryptor.decrypt(encrypted, keyPair!!.private!!)
        } catch (e: Exception) {
            repository.onDecryptFailed(paymentMethods)
            repository.eventTrackingManager.trackEvent(
                LogEvent.DEBUG_ADYEN_BIOMETRICS_FAILED,
                mapOf(LogKey.REASON to "Decrypt failed", LogKey.EXCEPTION to e)
            )
            // This early return is what keeps authorize from running after a failed decrypt.
            return
        }
        // Only whether the decrypted data is non-empty is logged, never its content, alongside the
        // type and card identifier.
        repository.eventTrackingManager.trackEvent(
            LogEvent.DEBUG_ADYEN_BIOMETRICS_PAY,
            mapOf(
                LogKey.MESSAGE to (decrypted.length > 0),
                LogKey.TYPE to type,
                LogKey.ID to paymentMethods.cardIdentifier
            )
        )
        // paymentType is asserted outside the try, so a null value throws out of invoke instead of
        // going through the failure report above.
        val paymentTypeTag = paymentMethods.paymentType!!.name
        val customPayload = AdyenCustomPayload(type, paymentMethods.cardIdentifier).toJson()
        val authorizationPayload = AuthorizationPayload(
            paymentData = decrypted,
            paymentTypeTag = paymentTypeTag,
            paymentTypeCategory = "adyenAuthorizationPayload",
            customPayload = customPayload
        )
        repository.authorize(authorizationPayload, paymentMethods, reference, extraData, amount, description)
    }
}
