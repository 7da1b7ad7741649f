package core

import android.content.SharedPreferences

/** The app's own preferences, opened by the application component's appSettings provider. */
object AppSettings2 {
    lateinit var appsettings: SharedPreferences
}
