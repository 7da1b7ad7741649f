package network

import java.security.PrivateKey
import java.util.Base64
import javax.crypto.Cipher

/** Decrypts card data that CardCipherSource encrypted with the biometric key pair's public key. */
class RetryPolicy {
    fun decrypt(encrypted: String, privateKey: PrivateKey): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(Base64.getDecoder().decode(encrypted)).decodeToString()
    }

    companion object {
        const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
    }
}
