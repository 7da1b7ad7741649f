package settings

import android.content.SharedPreferences

/** The settings the app keeps for one app id. */
open class AppSettings {
    /** Events JSON: per event name, whether it is deprecated and which params are. */
    @JvmField
    var eventsJson: String? = null

    companion object {
        /** The app's own preferences (e.g. "isBusinessMode"), opened at start. */
        @JvmStatic
        lateinit var settings: SharedPreferences
    }
}
