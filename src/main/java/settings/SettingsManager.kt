package settings

import android.content.Context
import platform.AppIdProvider

/** Reads the settings the app keeps in its SharedPreferences, one set per app id. */
object SettingsManager {

    const val PREFS_NAME = "app_settings"
    const val EVENTS_JSON_KEY = "events_json"

    /**
     * Null when nothing is kept for [appId]. SharedPreferences already hold the latest values in
     * memory, so there is no cache for [forceReload] to skip.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getSettings(appId: String, forceReload: Boolean): AppSettings? {
        val prefs = AppIdProvider.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = "$appId.$EVENTS_JSON_KEY"
        if (!prefs.contains(key)) {
            return null
        }
        return AppSettings().apply { eventsJson = prefs.getString(key, null) }
    }
}
