/*
 * Keeps the charity document screen's state: live data for an error, a rendered PDF page and an
 * image URL, plus the url, type and order id read from saved state.
 */
package app.charity.documents

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CharityDocumentsViewModel(
    state: SavedStateHandle,
    val charityRepository: CharityRepository,
) : ViewModel() {

    val errorLazy: Lazy<MutableLiveData<Throwable?>> = lazy(LiveDataProvider.errorLiveData)
    val pdfLazy: Lazy<MutableLiveData<Bitmap?>> = lazy(LiveDataProvider.pdfLiveData)
    val documentLazy: Lazy<MutableLiveData<String?>> = lazy(LiveDataProvider.documentLiveData)

    /**
     * Reading value forces each Lazy here, so all three holders are created together with the view
     * model.
     */
    val errorLive = errorLazy.value

    val pdfLive = pdfLazy.value

    val documentLive = documentLazy.value

    val url = state.get<String>(URL)

    val type = state.get<DocumentType>(TYPE)

    val orderId = state.get<String>(ORDER_ID)

    companion object {
        private const val URL = "URL"
        private const val TYPE = "TYPE"
        private const val ORDER_ID = "ORDER_ID"
    }
}
