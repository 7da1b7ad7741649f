package utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import app.cache.CacheBuilder
import app.cache.DiskCache
import app.cache.SnapshotOpener
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.item.FlashSalesItemActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemTag
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import timber.log.Timber

object ViewUtils {

    private val client by lazy { OkHttpClient() }

    @Volatile
    private var imageCache: DiskCache? = null

    // One cache for the app's images, in its cache folder, sized from the volume (10 MB to 250 MB).
    private fun imageCache(context: Context): DiskCache = imageCache ?: synchronized(this) {
        imageCache ?: CacheBuilder().apply {
            directory = File(context.cacheDir, "image_cache").toOkioPath()
            fileSystem = FileSystem.SYSTEM
            dispatcher = Dispatchers.IO
            maxSizeFraction = 0.02
            minSize = 10L * 1024 * 1024
            maxSize = 250L * 1024 * 1024
        }.build().cache.also { imageCache = it }
    }

    /**
     * Fetches the image on OkHttp's own threads and sets the decoded bitmap on the view's thread.
     * A URL is fetched once: its bytes stay in the image cache and are decoded from there. A null
     * URL or a failed fetch leaves the view as it was; a bitmap is set only while the view (its tag)
     * still waits for its URL, so a rebound view never shows an earlier, slower image.
     */
    fun loadImage(url: String?, imageView: ImageView) {
        url ?: return
        imageView.tag = url
        val context = imageView.context.applicationContext
        client.dispatcher.executorService.execute {
            val bitmap = try {
                decode(imageCache(context), url)
            } catch (e: IOException) {
                Timber.w(e)
                null
            } ?: return@execute
            imageView.post { if (imageView.tag == url) imageView.setImageBitmap(bitmap) }
        }
    }

    // An entry keeps the url in slot 0 and its bytes in slot 1.
    private fun decode(cache: DiskCache, url: String): Bitmap? {
        val key = MessageDigest.getInstance("SHA-256").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        cache.get(key)?.use { return decodeFile(it.entry.cleanFiles[1]) }
        val bytes = client.newCall(Request.Builder().url(url).build()).execute()
            .use { if (it.isSuccessful) it.body!!.bytes() else null } ?: return null
        // Another load is writing it: this one decodes what it fetched.
        val editor = cache.edit(key) ?: return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        try {
            editor.entry.dirtyFiles[0].toFile().writeText(url)
            editor.entry.dirtyFiles[1].toFile().writeBytes(bytes)
        } catch (e: IOException) {
            editor.complete(false)
            throw e
        }
        return SnapshotOpener(editor).openSnapshot()?.use { decodeFile(it.snapshot.entry.cleanFiles[1]) }
    }

    private fun decodeFile(file: Path): Bitmap? = BitmapFactory.decodeFile(file.toFile().path)

    // Covers and logos load the same way; only their views' scaling differs.
    fun loadCoverImage(url: String?, imageView: ImageView) = loadImage(url, imageView)

    fun loadLogoImage(url: String?, imageView: ImageView) = loadImage(url, imageView)

    /** Clears the view so a recycled card shows no old picture while the next one loads. */
    fun resetImage(imageView: ImageView) {
        imageView.tag = null
        imageView.setImageDrawable(null)
    }

    fun setOnClick(view: View, onClick: (View) -> Unit) = view.setOnClickListener { onClick(it) }

    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isAccessibilityEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

    /** An item's detail screen: flash sales have their own. */
    fun detailClassFor(item: BasicItem): Class<*> = if (item is FlashSalesItem) FlashSalesItemActivity::class.java else ItemViewActivity::class.java

    /** The screen's height against that of a 640 dp phone screen. */
    fun screenHeightRatio() = Resources.getSystem().displayMetrics.let { it.heightPixels / it.density / 640f }

    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** The item's name, or the general title for items that have none. */
    fun getItemTitle(context: Context, item: Item): String =
        item.information.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.item_default_title)

    fun isItemAvailable(item: Item): Boolean = item.itemsAvailable > 0

    fun getTagsDescription(tags: List<ItemTag>?): String = tags.orEmpty().joinToString(", ") { it.text }
}
