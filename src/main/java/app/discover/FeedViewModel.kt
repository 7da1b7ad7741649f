package app.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.apiService
import app.discover.rows.ListItem
import app.tracking.ImpressionTracker
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The discover feed's items, paged in from the backend, and the state of their loading. */
class FeedViewModel : ViewModel() {
    private val api by lazy { apiService() }
    val impressionTracker = ImpressionTracker()
    val items = MutableLiveData<ArrayList<ListItem>>()
    val adsEnabled = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData(false)
    val pageLimit = 10
    var totalLoaded = 0
    var hasMore = true
    var isLoading = false
    var retryDelay = 0L

    /** Appends up to [size] items after those loaded; a failed load is tried once more after retryDelay, if set. */
    suspend fun loadPage(size: Int) {
        isLoading = true
        val request = ListItemRequest(totalLoaded, size)
        var result = api.listItems(request, null, null)
        if (result.isFailure && retryDelay > 0) {
            delay(retryDelay)
            result = api.listItems(request, null, null)
        }
        result.getOrNull()?.let { page ->
            totalLoaded += page.items.size
            hasMore = page.items.size == size
            items.value = ArrayList<ListItem>(items.value.orEmpty() + page.items)
        }
        isLoading = false
        loadingState.value = false
    }
}

/** Loads the feed's first page, a screenful (a taller screen asks for more), then lets ads load beside it. */
class LoadAdsAction(
    private val page: Int,
    private val viewModel: FeedViewModel,
    private val screenRatio: Float,
    // The compiled lambda's completion; launch gives the coroutine its own.
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPage(ceil(viewModel.pageLimit * max(1f, screenRatio)).toInt())
        // Ads go beside the first page only.
        viewModel.adsEnabled.value = page == 1
    }
}
