package prefs

import android.content.SharedPreferences

/** Per-user values: each key is stored under the user's id followed by the key. */
object PrefsHelper {
    @JvmStatic
    fun getUserBoolean(userId: String?, key: String, prefs: SharedPreferences, default: Boolean): Boolean =
        prefs.getBoolean(userId + key, default)

    @JvmStatic
    fun setUserBoolean(userId: String?, key: String, value: Boolean, prefs: SharedPreferences) =
        prefs.edit().putBoolean(userId + key, value).apply()
}
