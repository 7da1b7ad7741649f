package utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

object ViewUtils {

    private val client by lazy { OkHttpClient() }

    /**
     * Fetches the image on OkHttp's own threads and sets the decoded bitmap on the view's thread.
     * A failed fetch leaves the view as it was.
     */
    fun loadImage(url: String, imageView: ImageView) {
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = Timber.w(e)

            override fun onResponse(call: Call, response: Response) {
                val bitmap = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null }
                    ?: return
                imageView.post { imageView.setImageBitmap(bitmap) }
            }
        })
    }
}
