package app.discover

import android.os.Looper
import android.view.View.*
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.*
import androidx.recyclerview.widget.*
import app.ads.AdTextItem
import app.api.ApiClient
import app.discover.preview.StorePreviewFragment
import app.discover.rows.*
import app.discover.ui.BucketViewModel
import app.events.ActionEvent
import backend.Backend
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.TextRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.*
import java.io.File
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import platform.AppIdProvider
import repository.UserPreferences
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    /** Hosts the screens as the app's DI would: BucketViewModel gets the user's preferences. */
    class Host : FragmentActivity() {
        override val defaultViewModelProviderFactory get() = viewModelFactory { initializer { BucketViewModel(UserPreferences(this@Host)) } }
    }

    private val ctx = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var host: Host
    private val screen = FragmentDiscover()
    private val feed get() = screen.childFragmentManager.fragments[0] as AdManager
    private val vm get() = feed.orderViewModel()
    private val ads get() = feed.adAdapters.ads
    private val bar get() = host.findViewById<android.view.View>(R.id.notification).visibility

    @Before
    fun start() {
        AppIdProvider.context = ctx
        val data = File.createTempFile("items", ".json").apply { writeText("""{"items":[${(1..40).joinToString { """{"item":{"item_id":"i$it"}}""" }}]}""") }
        backend = Backend.start(data.toPath())
        System.setProperty(ApiClient.BASE_URL, backend.url)
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        waitFor { ads.itemCount == 2 }
    }

    @After
    fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    private fun waitFor(done: () -> Boolean) {
        for (i in 0..300) if (!done()) Thread.sleep(10).also { idle() }
        assertTrue(done())
    }
    private fun header() = (feed.adAdapters.getHeaderAdapter().getItems()[0] as AdTextItem).text

    @Test
    fun feedPagesInAsItScrolls() {
        // The first items fit on the screen, so page 1 came at once, and with it the ads.
        val pages = feed.scrollListener!!
        assertEquals(20 to 1, vm.totalLoaded to pages.pageNumber)
        assertEquals(ctx.getString(R.string.discover_feed_header, 30), header())
        val list = feed.requireView() as RecyclerView
        list.scrollBy(0, 10)
        assertEquals(VISIBLE, bar)
        list.scrollBy(0, 100)
        assertEquals(GONE to 1, bar to pages.pageNumber)
        list.scrollBy(0, 2000)
        list.scrollBy(0, -20)
        // Page 2 was asked for; no more until it is in.
        assertEquals(2 to 2, feed.currentPage to pages.pageNumber)
        waitFor { vm.totalLoaded == 30 }
        list.scrollBy(0, 2000)
        assertEquals(3, pages.pageNumber)
        // With more than a page loaded and more to come, page 1 loads nothing.
        pages.requestPage(1)
        assertFalse(vm.isLoading || vm.loadingState.value!!)
    }

    @Test
    fun callbacksTrackFillLoadAdsAndDispatch() {
        assertTrue("i1" in vm.impressionTracker.tracked)
        AppSettings.settings.edit().putBoolean("use_new_copy", true).commit()
        DiscoverFragmentCallbacks(feed, 1)(arrayListOf(BasicItem()))
        DiscoverFragmentCallbacks(feed, 1)(arrayListOf<Any>())
        assertEquals(ctx.getString(R.string.discover_feed_header_new, 20) to 1, header() to feed.adAdapters.getItemsAdapter().itemCount)
        feed.scrollListener!!.pageNumber = 2
        DiscoverFragmentCallbacks(feed, 2)(true)
        assertEquals(0, ads.itemCount)
        feed.scrollListener!!.pageNumber = 1
        // An action event runs the fragment's ad reload in place of its own action.
        DiscoverFragmentCallbacks(feed, 4)(ActionEvent { fail() })
        idle()
        assertEquals(2, ads.itemCount)
        DiscoverFragmentCallbacks(feed, 2)(false)
        DiscoverFragmentCallbacks(feed, 3)(true)
        assertEquals(0 to GONE, ads.itemCount to bar)
    }

    // Lays the items out on a real list and taps each row: the screen each opened, with its item, source, display and filler.
    private fun tap(adapter: FeedAdapter, vararg items: Any) = RecyclerView(host).run {
        layoutManager = LinearLayoutManager(host)
        this.adapter = adapter
        adapter.setItems(items.toList())
        measure(0, 0)
        layout(0, 0, 320, 480)
        List(childCount) {
            getChildAt(it).performClick()
            shadowOf(host).nextStartedActivity?.run { listOf(component!!.className.substringAfterLast('.')) + listOf("itemId", "source", "displayType", "fillerType").map(::getStringExtra) }
        }
    }

    @Test
    fun itemClicksOpenTheirScreens() {
        val handler = { kind: Int -> DiscoverItemClickHandler(screen, kind) }
        val rows = tap(DiscoverSubItemAdapter("GRID", "EMPTY", handler(0)), BasicDiscoverRowItem(BasicItem(ItemInformation(itemId = "i1"))),
            ManufacturerRowItem(BasicItem(ItemInformation(itemId = "i2"), ItemType.MANUFACTURER)), BasicDiscoverRowItem(AdTextItem("x")))
        assertEquals(listOf(listOf("ItemViewActivity", "i1", "DISCOVER", "GRID", "EMPTY"), listOf("ItemViewActivity", "i2", "MANUFACTURER", "GRID", "EMPTY"), null), rows)
        tap(StoreSubItemAdapter("GRID", "EMPTY", handler(1)), StoreInformation("s1"), StoreInformation())
        idle()
        val previews = host.supportFragmentManager.fragments.filterIsInstance<StorePreviewFragment>()
        assertEquals(listOf("s1"), previews.map { it.requireArguments().getString("storeId") })
        val flash = tap(FlashSaleSubItemAdapter(null, "EMPTY", handler(2)), FlashSalesItem(ItemInformation(itemId = "f1")), AdTextItem("x"))
        assertEquals(listOf(listOf("FlashSalesItemActivity", "f1", "DISCOVER", null, "EMPTY"), null), flash)
    }

    @Test
    fun manufacturerRowsAreKept() {
        val kept = ManufacturerRowItem(null)
        assertEquals(listOf(kept), listOf(TextRow(DiscoverBucket()), BasicDiscoverRowItem(null), kept).filter(ManufacturerRowFilter))
    }
}
