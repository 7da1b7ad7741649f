// Stand-in for Firebase Dynamic Links' link shortener: no network; the short link is derived from
// the long one (its scheme and host, then a stable hash of the whole link), so a link always
// shortens to the same short link.
package com.google.firebase.dynamiclinks

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import java.security.MessageDigest

class FirebaseDynamicLinks private constructor() {
    fun createDynamicLink() = DynamicLink.Builder()

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DynamicLink private constructor() {
    class Builder {
        var link: Uri? = null

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val long = link ?: return Task(null, IllegalArgumentException("No link to shorten"))
            val hash = MessageDigest.getInstance("SHA-256").digest(long.toString().toByteArray())
            val code = Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).take(10)
            val short = Uri.Builder().scheme(long.scheme).authority(long.authority).appendPath(code).build()
            return Task(object : ShortDynamicLink { override val shortLink = short }, null)
        }
    }
}

interface ShortDynamicLink {
    val shortLink: Uri?
}
