package app.item.view

import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens the careers page at [url] in the browser. */
class CareersLinkHandler(private val view: View, private val url: String) : () -> Unit {
    override fun invoke() = view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
