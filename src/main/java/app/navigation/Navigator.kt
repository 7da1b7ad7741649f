package app.navigation

import android.app.Activity

/** Opens screens from [activity]. */
class Navigator(@Suppress("UNUSED_PARAMETER") activity: Activity)
