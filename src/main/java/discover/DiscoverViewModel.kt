package discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.*
import app.discover.rows.ListItem
import app.tracking.EventTrackingManager
import app.tracking.ImpressionTracker
import com.app.tgtg.activities.tabdiscover.model.buckets.*
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import repository.UserPreferences

/** The discover feed: its bucket rows, its items, paged in from the backend, and the state of their loading. */
class DiscoverViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, accountRepository: AccountRepository, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, apiClientProvider: ApiClientProvider) : ViewModel() {
    private val api = apiClientProvider
    val impressionTracker = ImpressionTracker()
    val rows = MutableLiveData<List<DiscoverRow>>()
    val items = MutableLiveData<ArrayList<ListItem>>()
    val adsEnabled = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData(false)
    val pageLimit = 10
    var totalLoaded = 0
    var hasMore = true
    var isLoading = false
    var retryDelay = 0L
    /** The page the feed's list asked for last; the list made again after a re-creation goes on from it. */
    var pageNumber = 0

    /** The item a tapped row opens; the discover screen shows it. */
    val itemToOpen = MutableStateFlow<BasicItem?>(null)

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

    /** Loads the buckets, each as the row of its kind; a failed load leaves the rows as they were. */
    suspend fun loadBuckets() {
        api.discoverAllBuckets(DiscoverAllBucketsRequest(), null, null).onSuccess { response ->
            rows.value = response.buckets.map {
                when (it.displayType) {
                    "PROGRESS" -> ProgressRow(it, it.useMaxTarget)
                    "HIGHLIGHT" -> HighlightRow(it.bags, it.packs)
                    "JOB" -> JobRow(it)
                    else -> TextRow(it)
                }
            }
        }
    }

    companion object {
        fun openRow(viewModel: DiscoverViewModel, item: BasicItem) {
            viewModel.itemToOpen.value = item
        }
    }
}
