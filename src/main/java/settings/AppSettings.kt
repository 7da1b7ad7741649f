package settings

import android.content.Context
import android.content.SharedPreferences
import platform.AppIdProvider

/** The settings the app keeps for one app id. */
open class AppSettings {
    /** Events JSON: per event name, whether it is deprecated and which params are. */
    @JvmField
    var eventsJson: String? = null

    companion object {
        /** The app's own settings (current user, modes). */
        @JvmStatic
        val settings: SharedPreferences
            get() = AppIdProvider.context.getSharedPreferences(SettingsManager.PREFS_NAME, Context.MODE_PRIVATE)

        /** Settings kept per user: keys start with the user's id (see PrefsHelper). */
        @JvmStatic
        val usersettings: SharedPreferences
            get() = AppIdProvider.context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)

        /** Loaded from settings when first needed. */
        @JvmStatic
        var currentUserId: String? = null
    }
}
