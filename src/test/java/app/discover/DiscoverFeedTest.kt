/*
 * Drives the main activity's discover feed under Robolectric against a local Backend seeded with
 * forty items and one order. start() writes that seed to a temp file and points ApiClient at the
 * backend through a system property. It then builds MainActivity and waits until the ad adapter
 * holds two entries, so every test begins with page one and its ads in place. The getters from
 * host down to bar are evaluated again on every read, so they follow the live activity, fragment
 * and view model even after main.recreate(). waitFor and idle move the main looper on while the
 * tests wait for the feed to change.
 */
package app.discover

import android.os.Looper
import android.view.View.*
import androidx.recyclerview.widget.*
import app.ads.AdTextItem
import app.api.ApiClient
import app.discover.preview.StorePreviewFragment
import app.discover.rows.*
import app.events.ActionEvent
import backend.Backend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.TextRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.*
import java.io.File
import java.time.Duration
import lambda.dispatch.DispatchingLambda
import orderbanner.RefreshBanner
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

/** The main screen's discover feed, on items of which the second is a manufacturer's, and no buckets. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var main: org.robolectric.android.controller.ActivityController<MainActivity>
    /**
     * Getters, not stored values: each read goes through main.get(), so after recreate() they
     * reach the new activity, fragment and list.
     */
    private val host get() = main.get()
    private val screen get() = host.navigator.currentFragment() as FragmentDiscover
    /**
     * The feed is the first child fragment of the discover screen, cast to AdManager; the cast
     * throws if another fragment comes first.
     */
    private val feed get() = screen.childFragmentManager.fragments[0] as AdManager
    private val vm get() = feed.orderViewModel()
    private val ads get() = feed.adAdapters.ads
    private val list get() = feed.requireView() as RecyclerView
    /**
     * Read as an Int visibility so it can be compared against VISIBLE and GONE.
     */
    private val bar get() = host.findViewById<android.view.View>(R.id.notification).visibility

    @Before
    fun start() {
        // Forty comma-joined item objects with ids i1 to i40; only i2 gets the MANUFACTURER
        // item_type field.
        val items = (1..40).joinToString { """{"item":{"item_id":"i$it"}${if (it == 2) ""","item_type":"MANUFACTURER"""" else ""}}""" }
        val data = File.createTempFile("items", ".json").apply { writeText("""{"items":[$items],"orders":[${order("o1", 2030)}]}""") }
        backend = Backend.start(data.toPath())
        // Set before buildActivity, so the app's requests made during setup already go to this
        // backend.
        System.setProperty(ApiClient.BASE_URL, backend.url)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup returns only once both ads are present; waitFor fails it otherwise.
        waitFor { ads.itemCount == 2 }
    }

    /**
     * A one-hour pickup window, 16:00 to 17:00 UTC on the first day of the given year.
     */
    private fun order(id: String, year: Int) = """{"order_id":"$id","pickup_interval":{"start":"$year-01-01T16:00:00Z","end":"$year-01-01T17:00:00Z"}}"""

    @After
    fun stop() = backend.stop()

    /**
     * idleFor advances the looper clock by ms and runs what falls due, so delayed posts inside
     * that span run too.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun waitFor(done: () -> Boolean) {
        // Up to 301 rounds of a 10 ms sleep plus 50 ms of looper time; a condition that already
        // holds costs nothing.
        for (i in 0..300) if (!done()) Thread.sleep(10).also { idle() }
        // Checked once more so that a timeout fails right here and not at a later assertion.
        assertTrue(done())
    }
    /**
     * Throws if the header adapter is empty or its first entry is not an AdTextItem.
     */
    private fun header() = (feed.adAdapters.getHeaderAdapter().getItems()[0] as AdTextItem).text

    @Test
    fun feedPagesInAsItScrolls() {
        // The first items fit on the screen, so page 1 came at once, and with it the ads.
        val pages = feed.scrollListener!!
        // Page one brought twenty items, and the scroll listener still stands at page 1.
        assertEquals(20 to 1, vm.totalLoaded to pages.pageNumber)
        assertEquals(ctx.getString(R.string.discover_feed_header, 30), header())
        // No buckets, no rows.
        assertEquals(0, screen.rowsAdapter.itemCount)
        // A small scroll leaves the notification view visible; a further 100 pixels hides it
        // without asking for another page.
        list.scrollBy(0, 10)
        assertEquals(VISIBLE, bar)
        list.scrollBy(0, 100)
        assertEquals(GONE to 1, bar to pages.pageNumber)
        // A long scroll asks for page 2, and scrolling back 20 pixels must not ask again.
        list.scrollBy(0, 2000)
        list.scrollBy(0, -20)
        // Page 2 was asked for; no more until it is in.
        assertEquals(2 to 2, feed.currentPage to pages.pageNumber)
        // Page 2 must land before the next long scroll can move the listener on to page 3.
        waitFor { vm.totalLoaded == 30 }
        list.scrollBy(0, 2000)
        assertEquals(3, pages.pageNumber)
        // With more than a page loaded and more to come, page 1 loads nothing.
        pages.requestPage(1)
        // Neither the view model's own flag nor its loadingState is set; loadingState must hold a
        // value or !! throws.
        assertFalse(vm.isLoading || vm.loadingState.value!!)
    }

    @Test
    fun recreatedFeedPagesOnAndKeepsItsAds() {
        // recreate() destroys and rebuilds the activity; the getters then resolve to the new feed
        // and its view model.
        main.recreate()
        waitFor { ads.itemCount == 2 }
        // Each long scroll must load exactly one more page: first to 30 items, then to all 40.
        for (total in listOf(30, 40)) {
            list.scrollBy(0, 5000)
            waitFor { vm.totalLoaded == total }
        }
    }

    @Test
    fun refreshBannerScrollsUpAndShowsTheReloadedOrders() {
        val banner = host.binding.alertBanner
        // The banner's text comes from the seeded order o1 and is kept so a later change can be
        // seen.
        waitFor { banner.binding.alertMessage.text.isNotEmpty() }
        val before = banner.binding.alertMessage.text.toString()
        list.scrollBy(0, 500)
        // A lambda, so each call reads the list's current first visible position.
        val top = { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        // With false the click leaves the list where the scroll put it.
        host.onRefreshBannerClick(RefreshBanner(false))
        assertNotEquals(0, top())
        // o1 is swapped for o2 in the backend's store, so a reload can only show the new order.
        backend.store.remove("orders", "order_id", "o1")
        backend.store.add("orders", kotlinx.serialization.json.Json.parseToJsonElement(order("o2", 2031)) as kotlinx.serialization.json.JsonObject)
        // With true the list is scrolled back to the top and the orders are fetched again.
        host.onRefreshBannerClick(RefreshBanner(true))
        idle()
        assertEquals(0, top())
        waitFor { banner.binding.alertMessage.text.toString() != before }
        // The banner's delay must pass before its click takes effect.
        idle(MainActivity.BANNER_DELAY.toLong())
        banner.performClick()
        assertEquals("o2", shadowOf(host).nextStartedActivity.getStringExtra(MainActivity.EXTRA_ORDER_ID))
    }

    @Test
    fun callbacksTrackFillLoadAdsAndDispatch() {
        // Page one's first item has already been seen by the impression tracker.
        assertTrue("i1" in vm.impressionTracker.tracked)
        // commit() writes at once, so the new header wording applies to the next callback.
        AppSettings.settings.edit().putBoolean("use_new_copy", true).commit()
        // Kind 1 fills the items adapter with a one-item list; the empty list after it leaves that
        // one entry in place.
        DiscoverFragmentCallbacks(feed, 1)(arrayListOf(BasicItem()))
        DiscoverFragmentCallbacks(feed, 1)(arrayListOf<Any>())
        assertEquals(ctx.getString(R.string.discover_feed_header_new, 20) to 1, header() to feed.adAdapters.getItemsAdapter().itemCount)
        // Kind 2 with true, on page 2, clears the ads.
        feed.scrollListener!!.pageNumber = 2
        DiscoverFragmentCallbacks(feed, 2)(true)
        assertEquals(0, ads.itemCount)
        // Put back to page 1 before the remaining callbacks run.
        feed.scrollListener!!.pageNumber = 1
        // An action event runs the fragment's ad reload in place of its own action.
        DiscoverFragmentCallbacks(feed, 4)(ActionEvent { fail() })
        // The reload is posted to the main looper, so the two ads return only after idling.
        idle()
        assertEquals(2, ads.itemCount)
        // Kind 2 with false, then kind 3 with true, leaves no ads and hides the notification view.
        DiscoverFragmentCallbacks(feed, 2)(false)
        DiscoverFragmentCallbacks(feed, 3)(true)
        assertEquals(0 to GONE, ads.itemCount to bar)
    }

    // Lays the items out on a real list and taps each row: the screen each opened, with its item, source, display and filler.
    private fun tap(adapter: FeedAdapter, vararg items: Any) = RecyclerView(host).run {
        // A fresh list on the host activity, so the adapter is driven outside the feed.
        layoutManager = LinearLayoutManager(host)
        this.adapter = adapter
        adapter.setItems(items.toList())
        // Measured and laid out by hand at 320 by 480 so the rows become child views that can be
        // clicked.
        measure(0, 0)
        layout(0, 0, 320, 480)
        // One entry per laid-out child: null if the click started no activity, else the simple
        // class name followed by the four extras.
        List(childCount) {
            getChildAt(it).performClick()
            shadowOf(host).nextStartedActivity?.run { listOf(component!!.className.substringAfterLast('.')) + listOf("itemId", "source", "displayType", "fillerType").map(::getStringExtra) }
        }
    }

    /**
     * Like tap's record but with two extras; idles first so a posted navigation has already
     * happened.
     */
    private fun opened() = idle().let { shadowOf(host).nextStartedActivity?.run { listOf(component!!.className.substringAfterLast('.')) + listOf("itemId", "source").map(::getStringExtra) } }

    @Test
    fun itemClicksOpenTheirScreens() {
        // Feed rows under the header and the two ads; an ad opens nothing.
        val taps = (2..4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick().let { opened() } }
        // Positions 2 to 4 give the ad, which opens nothing, then i1 with source DISCOVER and the
        // manufacturer item i2 with source MANUFACTURER.
        assertEquals(listOf(null, listOf("ItemViewActivity", "i1", "DISCOVER"), listOf("ItemViewActivity", "i2", "MANUFACTURER")), taps)
        // The lambda built with 11, the view model and the third feed item opens that item, i3.
        DispatchingLambda(11, vm, BasicDiscoverRowItem(vm.items.value!![2] as BasicItem))()
        assertEquals(listOf("ItemViewActivity", "i3", "DISCOVER"), opened())
        val handler = { kind: Int -> DiscoverItemClickHandler(screen, kind) }
        // Store taps show a StorePreviewFragment instead of starting an activity, and the store
        // without an id adds no preview.
        tap(StoreSubItemAdapter("GRID", "EMPTY", handler(1)), StoreInformation("s1"), StoreInformation())
        idle()
        val previews = host.supportFragmentManager.fragments.filterIsInstance<StorePreviewFragment>()
        assertEquals(listOf("s1"), previews.map { it.requireArguments().getString("storeId") })
        // The flash sale row opens its item with source DISCOVER, no display type and the filler
        // EMPTY; the AdTextItem row opens nothing.
        val flash = tap(FlashSaleSubItemAdapter(null, "EMPTY", handler(2)), FlashSalesItem(ItemInformation(itemId = "f1")), AdTextItem("x"))
        assertEquals(listOf(listOf("FlashSalesItemActivity", "f1", "DISCOVER", null, "EMPTY"), null), flash)
    }

    @Test
    fun manufacturerRowsAreKept() {
        val kept = ManufacturerRowItem(null)
        // The filter keeps only the ManufacturerRowItem, matched by equality, and drops the text
        // and basic rows.
        assertEquals(listOf(kept), listOf(TextRow(DiscoverBucket()), BasicDiscoverRowItem(null), kept).filter(ManufacturerRowFilter))
    }
}
