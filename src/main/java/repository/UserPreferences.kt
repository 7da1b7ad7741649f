package repository

import android.content.Context
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import kotlinx.serialization.json.Json

/** The signed-in user as last stored on this device. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    // One instance, so changes to the user (e.g. its stamp card) are seen by every reader.
    private var user: UserData? = null

    fun currentUser(): UserData =
        user ?: (prefs.getString(KEY, null)?.let { Json.decodeFromString<UserData>(it) } ?: UserData()).also { user = it }

    fun stampCount(): Int = currentUser().mobileUserLoyaltyCard?.loyaltyStamps ?: 0

    fun saveUser(user: UserData) {
        this.user = user
        prefs.edit().putString(KEY, Json.encodeToString(user)).apply()
    }

    /** The app settings the backend sent last, as stored here. */
    fun getAppSettings(): AppSettings = prefs.getString(SETTINGS_KEY, null)?.let { Json.decodeFromString<AppSettings>(it) } ?: AppSettings()

    private companion object {
        const val KEY = "currentUser"
        const val SETTINGS_KEY = "appSettings"
    }
}
