// In app.di, as its callers name it; it sits beside the feed until app/di is in the build.
package app.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens an item's screen with what it needs to load and track the item. */
object ItemLauncher {
    fun launch(
        screen: Class<*>,
        activity: Activity,
        itemId: String?,
        extras: Bundle? = null,
        source: String? = null,
        displayType: String? = null,
        openedFrom: String? = null,
        fillerType: String? = null,
    ) {
        val intent = Intent(activity, screen).putExtra("itemId", itemId).putExtra("source", source).putExtra("displayType", displayType)
            .putExtra("openedFrom", openedFrom).putExtra("fillerType", fillerType)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }
}
