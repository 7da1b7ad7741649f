package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdRequest
import app.ads.AdState
import app.ads.LoadCallback
import app.discover.rows.BasicDiscoverRowItem
import app.discover.rows.DiscoverSubItemAdapter
import app.discover.rows.FeedAdapter
import app.discover.ui.DiscoverRowsAdapter
import app.discover.ui.ItemListener
import app.events.ActionEvent
import app.events.DiscoverEvent
import app.util.CoroutineLauncher
import app.util.CoroutineScopeProvider
import callbacks.ItemCallback
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import discover.DiscoverViewModel
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The discover tab, the main screen's home: a message bar, the bucket rows and, below them, the feed. */
class FragmentDiscover : Fragment(R.layout.fragment_discover) {
    val rowsAdapter = DiscoverRowsAdapter()
    private val viewModel: DiscoverViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rows).run {
            layoutManager = LinearLayoutManager(context)
            adapter = rowsAdapter
        }
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.feed, AdManager()).commit()
        viewModel.rows.observe(viewLifecycleOwner) { rowsAdapter.setRows(it) }
        if (viewModel.rows.value == null) CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel)) { viewModel.loadBuckets() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.itemToOpen.collect { it?.let(::open) } }
    }

    // An item to open opens as a tap on its row does; the feed's rows have no display or filler type.
    private fun open(item: BasicItem) {
        viewModel.itemToOpen.value = null
        DiscoverSubItemAdapter(null, null, DiscoverItemClickHandler(this, 0)).onClick(BasicDiscoverRowItem(item))
    }

    /** Shows the feed from its top again. */
    fun refresh() = (childFragmentManager.findFragmentById(R.id.feed)?.view as? RecyclerView)?.scrollToPosition(0)
}

/** The feed's rows in order: the header, the ads, the items. */
class AdAdapters(onImpression: (Any) -> Unit) {
    private val header = FeedAdapter()
    val ads = FeedAdapter()
    private val items = FeedAdapter(onImpression)
    val all = ConcatAdapter(header, ads, items)

    fun getHeaderAdapter() = header

    fun getItemsAdapter() = items
}

/** The discover screen's feed: items page in as it scrolls, under a header and, on the first page, ads. */
class AdManager : Fragment() {
    private val viewModel: DiscoverViewModel by activityViewModels()
    val adAdapters = AdAdapters { DiscoverFragmentCallbacks(this, 0)(it) }
    private val loadCallback = LoadCallback(adAdapters.ads)
    private val adState = lazy { AdState(loadCallback) }
    var scrollListener: InfiniteScrollListener? = null
    var adRequest: AdRequest? = null

    /** The page the list asked for last; the listener loads the first, later ones load here. */
    var currentPage = 0
        set(page) {
            field = page
            viewModel.pageNumber = page
            if (page > 1) loadMore()
        }

    fun orderViewModel() = viewModel

    fun getAdState(): Lazy<AdState> = adState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adAdapters.all
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adRequest = AdRequest("discover_feed", 2)
        scrollListener = InfiniteScrollListener(this, loadCallback).also {
            it.pageNumber = viewModel.pageNumber
            (view as RecyclerView).addOnScrollListener(it)
        }
        adAdapters.getItemsAdapter().eventCallback = ItemCallback { DiscoverFragmentCallbacks(this, 4)(it) }
        // The feed holds only the backend's items.
        adAdapters.getItemsAdapter().itemListener = ItemListener { item, _ -> DiscoverViewModel.openRow(viewModel, item as BasicItem) }
        viewModel.items.observe(viewLifecycleOwner) { DiscoverFragmentCallbacks(this, 1)(it) }
        // Ads load only while the list is on a window, so the flag kept by the view model waits for it.
        view.doOnAttach { viewModel.adsEnabled.observe(viewLifecycleOwner) { DiscoverFragmentCallbacks(this, 2)(it) } }
        // The feed opens on its first items; the pages after them follow the scrolling.
        if (viewModel.items.value == null) loadMore()
    }

    private fun loadMore() = CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel)) { viewModel.loadPage(viewModel.pageLimit) }

    companion object {
        /** Runs an action event's action; the feed has nothing to do for other events. */
        fun dispatch(fragment: AdManager, event: DiscoverEvent) {
            if (event is ActionEvent) event.action()
        }

        /** The list moved: the message bar above it goes. */
        fun onListScrolled(fragment: AdManager) = DiscoverFragmentCallbacks(fragment, 3)(true)
    }
}

/** An action bound to the feed fragment; kind 3, the one used, loads its ads again. */
class AdRefreshAction(private val fragment: AdManager, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) DiscoverFragmentCallbacks(fragment, 2)(true)
    }
}

/** Loads the feed's first page, a screenful (a taller screen asks for more), then lets ads load beside it. */
class LoadAdsAction(
    private val page: Int,
    private val viewModel: DiscoverViewModel,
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
