package app.adyen

import androidx.lifecycle.SavedStateHandle

/** Payment values kept in the view model's saved state, so they outlive a redirect to the bank. */
class PaymentStorage(private val state: SavedStateHandle) {
    fun save(value: String, key: String) {
        state[key] = value
    }

    operator fun get(key: String): String? = state[key]
}
