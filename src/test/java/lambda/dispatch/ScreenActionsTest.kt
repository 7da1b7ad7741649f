/*
 * Robolectric tests that call screens' click and event handlers directly, then check the next
 * started activity (its simple class name and chosen extras), view visibility, messages logged
 * through Timber and rows a stub backend has stored. Work that finishes off the main thread is
 * awaited with until, which polls while draining the paused main looper; idle only runs tasks
 * already due on the looper clock. setUp must run before any screen is built so the client is
 * given the stub backend's url.
 */
package lambda.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.style.URLSpan
import android.view.View.*
import androidx.fragment.app.*
import app.api.ApiClient
import backend.Backend
import browse.BrowseMapFragment
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.favorites.FlashSalesFavoritesListActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.settings.ProfileSettingsFragment
import com.app.tgtg.customview.xmlcheckoutaddressfragment.XmlCheckoutAddressFragment
import com.app.tgtg.model.remote.brief.*
import com.app.tgtg.model.remote.item.response.*
import com.app.tgtg.model.remote.order.*
import com.app.tgtg.model.remote.payment.*
import com.app.tgtg.model.remote.store.Store
import com.app.tgtg.model.remote.user.requests.UserAddress
import dialogs.*
import helpdesk.*
import helpdeskmodel.*
import java.nio.file.Path
import java.time.Duration
import orderbanner.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import purchase.PostPurchaseEvent
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ScreenActionsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend started from
     * the same data file; tearDown stops it.
     */
    private val backend = Backend.start(Path.of("stubs/backend/data.json"))
    /**
     * Collects every Timber message, whatever its priority; tests check for exact strings with
     * `in`.
     */
    private val logged = mutableListOf<String>()

    @Before
    fun setUp() {
        System.setProperty(ApiClient.BASE_URL, backend.url)
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
    }

    @After
    fun tearDown() = backend.stop().also { Timber.uprootAll() }

    /**
     * idleFor runs the main-looper tasks due within ms of the paused clock; with the default 0
     * only tasks due now run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun until(done: () -> Boolean) {
        // Up to 501 checks, each failed one sleeping 10 ms of real time and then idling the looper
        // so results posted from background work are delivered; this waits about five seconds at
        // most before the assert below fails.
        for (i in 0..500) if (!done()) Thread.sleep(10).also { idle() }
        assertTrue(done())
    }
    /**
     * setup() drives the activity through create, start and resume, so its views and bindings
     * exist on return.
     */
    private fun <A : Activity> start(type: Class<A>) = Robolectric.buildActivity(type).setup().get()
    /**
     * commitNow adds the fragment synchronously, so its view exists when this returns; the default
     * container is the activity's content view.
     */
    private fun <F : Fragment> FragmentActivity.add(f: F, into: Int = android.R.id.content) = f.also { supportFragmentManager.beginTransaction().add(into, it).commitNow() }
    /**
     * Takes the oldest recorded intent, so each call consumes one. It returns the simple class
     * name, then one extra per key, or null if that extra is absent: next("ORDERID",
     * "invitationId") on a charity order gives [CharityOrderActivity, null, i1].
     */
    private fun Activity.next(vararg keys: String) = shadowOf(this).nextStartedActivity.run { listOf(component!!.className.substringAfterLast('.')) + keys.map { extras!![it] } }
    /**
     * The store id is "s" plus the item id, so item("7") belongs to store "s7".
     */
    private fun item(id: String) = BasicItem(ItemInformation(itemId = id), store = Store(storeId = "s$id"))

    @Test
    fun orderBannerOpensItsOrderAndHides() {
        val main = start(MainActivity::class.java)
        until { main.bannerBinding != null }
        // The banner is only expected to be clickable after BANNER_DELAY ms of looper time.
        idle(MainActivity.BANNER_DELAY.toLong())
        main.binding.alertBanner.performClick()
        assertEquals(listOf("SurpriseBagOrderActivity", "o1", null), main.next("ORDERID", "invitationId"))
        assertEquals(GONE, main.binding.alertBanner.visibility)
        // Case 6 with a charity order must start CharityOrderActivity carrying the invitation id
        // and no ORDERID.
        DispatchingLambda(6, SharedOrderBanner(Order("o5", orderType = OrderType.CHARITY, invitationId = "i1")), main)()
        assertEquals(listOf("CharityOrderActivity", null, "i1"), main.next("ORDERID", "invitationId"))
        // An order of the default type opens SurpriseBagOrderActivity.
        DispatchingLambda(6, SharedOrderBanner(Order("o6")), main)()
        assertEquals(listOf("SurpriseBagOrderActivity", "o6"), main.next("ORDERID"))
    }

    @Test
    fun mainScreenTracksOrders() {
        val main = start(MainActivity::class.java)
        // Only the first order's store name and item id are expected in the logged line.
        main.trackFirstOrder(listOf(BriefOrder(BriefStoreInfo("Bakery"), BriefItemInfo("i1")), BriefOrder()))
        assertTrue("order Magic Bag null null Bakery i1" in logged)
    }

    @Test
    fun flashSalesOpenItem() {
        val sale = FlashSalesItem(ItemInformation(itemId = "f1"))
        assertEquals(listOf("FlashSalesItemActivity", "f1", false), start(FlashSalesListActivity::class.java).apply { onItemClick(sale) }.next("itemId", "fromFavorites"))
        // The favorites list marks the opened item with fromFavorites true; the plain list passes
        // false.
        assertEquals(listOf("FlashSalesItemActivity", true), start(FlashSalesFavoritesListActivity::class.java).apply { onItemClick(sale) }.next("fromFavorites"))
    }

    @Test
    fun helpDeskOpensDestinations() {
        val help = start(HelpCenterActivity::class.java)
        HelpDeskObjectType.entries.forEach { help.open(HelpDeskObject(it)) }
        // Expects one destination per enum entry, in the entries' order: category, topic, contact.
        assertEquals(listOf(HelpDeskCategoryDestination::class, HelpDeskTopicDestination::class, HelpDeskContactDestination::class), help.navigator.backStack.map { it::class })
    }

    @Test
    fun browseMapOpensPreviewOrItem() {
        val host = start(FragmentActivity::class.java)
        // A marker with two items shows a store preview for the first item's store.
        val map = host.add(BrowseMapFragment()).apply { onMarkerClick(listOf(item("1"), item("2"))) }
        // Runs the pending fragment transaction so the preview can be found by tag.
        idle()
        assertEquals("s1", host.supportFragmentManager.findFragmentByTag("StorePreviewFragment")!!.requireArguments().getString("storeId"))
        // A marker with a single item opens that item directly.
        map.onMarkerClick(listOf(item("3")))
        assertEquals(listOf("ItemViewActivity", "3"), host.next("itemId"))
    }

    @Test
    fun postPurchaseOpensOrder() {
        val screen = start(PostPurchaseActivity::class.java).apply { onEvent(PostPurchaseEvent.OpenOrder("o1")) }
        assertEquals(listOf("SurpriseBagOrderActivity", "o1"), screen.next("ORDERID"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun contactUsConfirmsRequest() {
        val screen = start(ContactUsActivity::class.java).apply { confirmSupportRequest("sr1") }
        assertEquals(VISIBLE, screen.loadingView.visibility)
        until { screen.getContactUsViewModel().confirmedRequestId.value == "sr1" }
        // The stored state is a JSON element, whose toString keeps the quotes.
        assertEquals("\"CONFIRMED\"", backend.store.find("support_requests", "id", "sr1")!!["state"].toString())
        until { screen.loadingView.visibility == GONE }
        // An unknown request is answered too: the loading ends all the same.
        screen.confirmSupportRequest("sr9")
        assertEquals(VISIBLE, screen.loadingView.visibility)
        until { screen.loadingView.visibility == GONE }
    }

    @Test
    fun storeUnhidden() {
        val screen = start(HiddenStoresActivity::class.java)
        screen.adapter.items += item("7")
        screen.unhide(item("7"))
        // Unhiding removes the item at once and shows loading with the list hidden.
        screen.binding.run { assertEquals(listOf(VISIBLE, GONE, 0), listOf(loadingView.visibility, recyclerView.visibility, screen.adapter.itemCount)) }
        until { screen.adapter.itemCount == 1 }
        // After the reload the list holds one item, for store s8.
        screen.binding.run { assertEquals(listOf(GONE, VISIBLE, "s8"), listOf(loadingView.visibility, recyclerView.visibility, screen.adapter.items[0].store.storeId)) }
    }

    @Test
    fun savedCardDeleted() {
        val card = SavedPaymentMethod(PaymentProvider.ADYEN, "card1")
        val screen = start(PaymentOptionsActivity::class.java)
        screen.getPaymentOptionsViewModel().savedMethods.value = listOf(card)
        screen.deleteCard(card)
        until { screen.getPaymentOptionsViewModel().savedMethods.value.isEmpty() }
        assertEquals(emptyList<Any>(), backend.store.all("saved_cards"))
    }

    @Test
    fun expiredVouchersShown() {
        val screen = start(VoucherActivity::class.java).apply { showExpired() }
        assertEquals("screen_expired", screen.navController.currentRoute())
        until { VoucherActivity.getVoucherViewModel(screen).expiredVouchers.value?.map { it.id } == listOf("v3") }
    }

    @Test
    fun logOut() {
        val settings = start(SettingsActivity::class.java)
        // The dialog flag is set first so the test can see confirmLogout clear it.
        val fragment = settings.add(ProfileSettingsFragment()).apply { logoutDialogShown.value = true; confirmLogout() }
        assertEquals(false, fragment.logoutDialogShown.value)
        assertTrue("ACTION_LOG_OUT {}" in logged)
        val login = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, login.flags)
        // The login intent was consumed above, so it is started again from settings for next() to
        // read its extras.
        assertEquals(listOf("LoginActivity", false, false, true), settings.apply { startActivity(login) }.next("unauthorized", "deleted", "fromLogout"))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun linkOpensWebView() {
        val host = start(FragmentActivity::class.java)
        LinkClickHandler(host).onLinkClick(URLSpan("https://example.org/a"))
        // The title extra is the allergens string resource id, not its text.
        assertEquals(listOf("WebViewActivity", "https://example.org/a", R.string.allergens_title), host.next("url", "title"))
    }

    @Test
    fun thirdPartyPaymentCancels() {
        val checkout = start(ItemViewActivity::class.java)
        val dialog = ThirdPartyPaymentDialog().also { it.showNow(checkout.supportFragmentManager, "pay") }
        dialog.cancelPayment("o1")
        // Cancelling leaves the dialog showing and the checkout open at first.
        assertEquals(listOf(false, false), listOf(dialog.dialog!!.isShowing, checkout.isFinishing))
        assertTrue("ACTION_CANCEL_THIRDPARTY_PAYMENT {ORDER_ID=o1}" in logged)
        // The checkout only finishes once 500 ms of looper time have passed.
        idle(500)
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun addressSavedWithWarning() {
        val checkout = start(ItemViewActivity::class.java)
        checkout.add(XmlCheckoutAddressFragment()).apply { userAddress = UserAddress(name = "Ann") }.ignoreWarning("Unknown street")
        // Ignoring the warning finishes the checkout at once, while the address is saved in the
        // background.
        assertTrue("ACTION_IGNORE_INPUT_WARNING {}" in logged && checkout.isFinishing)
        until { backend.store.all("delivery_addresses").isNotEmpty() }
        // Both the name and the ignored warning text are stored as JSON strings.
        assertEquals(listOf("\"Ann\"", "\"Unknown street\""), listOf("name", "message").map { backend.store.all("delivery_addresses")[0][it].toString() })
    }
}
