/*
 * A DataStore preferences edit: when handed to edit, it writes the boolean it was built with under
 * the key "flag", replacing any value already there.
 */
package app.invitation

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** The DataStore edit that writes [flag]. */
class PaymentRepository(private val flag: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[FLAG] = flag
    }

    private companion object {
        val FLAG = booleanPreferencesKey("flag")
    }
}
