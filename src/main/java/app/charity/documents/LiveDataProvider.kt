/*
 * Supplies factories for the view model's three MutableLiveData holders. Each companion instance
 * is a zero-argument function that is handed to lazy, and invoking it returns a new empty
 * MutableLiveData cast to the requested type.
 */
package app.charity.documents

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

class LiveDataProvider<T : MutableLiveData<*>> constructor(
    private val useCase: Int,
) : Lambda<T>(0), () -> T {

    /**
     * Every branch returns a fresh empty holder, and the type parameter alone fixes what it
     * carries.
     */
    override fun invoke(): T = when (useCase) {
        ERROR_LIVE_DATA -> createLiveData()
        PDF_LIVE_DATA -> createLiveData()
        else -> createLiveData()
    }

    @Suppress("UNCHECKED_CAST")
    fun createLiveData(): T = MutableLiveData<Any?>() as T

    companion object {
        private const val ERROR_LIVE_DATA = 0
        private const val PDF_LIVE_DATA = 1
        private const val DOCUMENT_LIVE_DATA = 2

        @JvmStatic
        val errorLiveData = LiveDataProvider<MutableLiveData<Throwable?>>(ERROR_LIVE_DATA)

        @JvmStatic
        val pdfLiveData = LiveDataProvider<MutableLiveData<Bitmap?>>(PDF_LIVE_DATA)

        @JvmStatic
        val documentLiveData = LiveDataProvider<MutableLiveData<String?>>(DOCUMENT_LIVE_DATA)
    }
}
