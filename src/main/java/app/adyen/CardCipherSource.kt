package app.adyen

import android.content.Context
import java.security.PublicKey
import java.util.Base64
import javax.crypto.Cipher
import network.RetryPolicy

/**
 * Keeps each stored card's payment data encrypted with the biometric key pair's public key, so it
 * can only be read back after the private key is unlocked.
 */
class CardCipherSource(context: Context) {
    private val prefs = context.getSharedPreferences("card_cipher", Context.MODE_PRIVATE)

    fun save(cardIdentifier: String, data: String, publicKey: PublicKey) {
        val cipher = Cipher.getInstance(RetryPolicy.TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(data.encodeToByteArray()))
        prefs.edit().putString(cardIdentifier, encrypted).apply()
    }

    /** Throws when nothing is kept for the card. */
    fun getEncryptedData(cardIdentifier: String?): String =
        checkNotNull(prefs.getString(cardIdentifier, null)) { "No data for card $cardIdentifier" }

    fun remove(cardIdentifier: String?) = prefs.edit().remove(cardIdentifier).apply()
}
