package lambda.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.style.URLSpan
import android.view.View.*
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import home.HomeFragment
import java.nio.file.Path
import java.time.Duration
import kotlinx.serialization.json.*
import orderbanner.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import purchase.PostPurchaseEvent
import storepreview.StorePreviewFragment
import timber.log.Timber
import web.WebViewActivity

@RunWith(RobolectricTestRunner::class)
class ScreenActionsTest {
    private lateinit var backend: Backend
    private val logged = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = Backend.start(Path.of("stubs/backend/data.json"))
        System.setProperty(ApiClient.BASE_URL, backend.url)
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
    }

    @After
    fun tearDown() = backend.stop().also { Timber.uprootAll() }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun until(done: () -> Boolean) {
        for (i in 0..500) if (!done()) Thread.sleep(10).also { idle() }
        assertTrue(done())
    }
    private fun <A : Activity> start(type: Class<A>) = Robolectric.buildActivity(type).setup().get()
    private fun <F : Fragment> FragmentActivity.add(f: F) = f.also { supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity
    private fun state(list: String, id: String) = backend.store.find(list, if (list == "saved_cards") "card_identifier" else "id", id)
    private fun item(id: String, store: String = "s$id") = BasicItem(ItemInformation(itemId = id), Store(storeId = store))

    @Test
    fun orderBannersOpenTheirOrderAndHide() {
        val main = start(MainActivity::class.java)
        until { main.bannerBinding != null }
        idle(MainActivity.BANNER_DELAY.toLong())
        main.binding.alertBanner.performClick()
        main.next().run { assertEquals(listOf("com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity", "o1", null), listOf(component!!.className, getStringExtra("orderId"), getStringExtra("invitationId"))) }
        assertEquals(GONE, main.binding.alertBanner.visibility)
        // A shared order opens through its invitation; one without an invitation by its id.
        DispatchingLambda(6, SharedOrderBanner(Order("o5", orderType = OrderType.CHARITY, invitationId = "inv1")), main)()
        main.next().run { assertEquals(listOf("com.app.tgtg.activities.orderview.charity.CharityOrderActivity", null, "inv1"), listOf(component!!.className, getStringExtra("orderId"), getStringExtra("invitationId"))) }
        DispatchingLambda(6, SharedOrderBanner(Order("o6", orderType = OrderType.MANUFACTURER)), main)()
        assertEquals("o6", main.next().getStringExtra("orderId"))
    }

    @Test
    fun mainScreenTracksFirstOrderAndRefreshes() {
        val main = start(MainActivity::class.java)
        main.trackFirstOrder(listOf(BriefOrder(BriefStoreInfo("Bakery"), BriefItemInfo("i1")), BriefOrder()))
        assertTrue("order Magic Bag null null Bakery i1" in logged)
        main.onRefreshBannerClick(RefreshBanner(true))
        assertTrue(main.getMainViewModel().activeOrders.value.isEmpty()) // no home screen shown: nothing refreshed
        val home = HomeFragment().also { main.supportFragmentManager.beginTransaction().add(R.id.fragmentMain, it).commitNow() }
        home.requireView().scrollTo(0, 50)
        main.onRefreshBannerClick(RefreshBanner(false))
        assertEquals(50, home.requireView().scrollY)
        main.onRefreshBannerClick(RefreshBanner(true))
        assertEquals(0, home.requireView().scrollY)
        until { main.getMainViewModel().activeOrders.value.any { it.orderId == "o3" } }
    }

    @Test
    fun flashSalesOpenTheSelectedItem() {
        val sale = FlashSalesItem(ItemInformation(itemId = "f1"))
        val list = start(FlashSalesListActivity::class.java).apply { onItemClick(sale) }
        list.next().run { assertEquals(listOf("f1", false), listOf(getStringExtra("itemId"), getBooleanExtra("fromFavorites", true))) }
        val favorites = start(FlashSalesFavoritesListActivity::class.java).apply { onItemClick(sale) }
        assertTrue(favorites.next().getBooleanExtra("fromFavorites", false))
    }

    @Test
    fun helpDeskObjectsOpenTheirDestination() {
        val help = start(HelpCenterActivity::class.java)
        HelpDeskObjectType.entries.forEach { help.open(HelpDeskObject(it)) }
        assertEquals(listOf(HelpDeskCategoryDestination::class, HelpDeskTopicDestination::class, HelpDeskContactDestination::class), help.navigator.backStack.map { it::class })
    }

    @Test
    fun browseMapOpensStorePreviewForSeveralItemsAndTheItemForOne() {
        val host = start(FragmentActivity::class.java)
        val map = host.add(BrowseMapFragment())
        map.onMarkerClick(listOf(item("1"), item("2")))
        idle()
        val preview = host.supportFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewFragment
        assertEquals(listOf("s1", "Screen_Browse_Map"), listOf(preview.requireArguments().getString("storeId"), preview.requireArguments().getString("openedFrom")))
        map.onMarkerClick(listOf(item("3")))
        assertEquals("3", host.next().getStringExtra("itemId"))
    }

    @Test
    fun postPurchaseScreenClosesOrOpensTheOrder() {
        val screen = start(PostPurchaseActivity::class.java).apply { onEvent(PostPurchaseEvent.OpenOrder("o1")) }
        assertEquals(listOf("o1", true), listOf(screen.next().getStringExtra("orderId"), screen.isFinishing))
        assertTrue(start(PostPurchaseActivity::class.java).apply { onEvent(PostPurchaseEvent.Close) }.isFinishing)
    }

    @Test
    fun contactUsShowsLoadingAndConfirmsTheRequest() {
        val screen = start(ContactUsActivity::class.java).apply { confirmSupportRequest("sr1") }
        assertEquals(VISIBLE, screen.loadingView.visibility)
        until { screen.getContactUsViewModel().confirmedRequestId.value == "sr1" }
        assertEquals(JsonPrimitive("CONFIRMED"), state("support_requests", "sr1")!!["state"])
    }

    @Test
    fun hiddenStoresUnhideAStore() {
        val screen = start(HiddenStoresActivity::class.java)
        screen.adapter.items += item("7", "s7")
        screen.unhide(item("7", "s7"))
        assertEquals(listOf(VISIBLE, GONE, 0), listOf(screen.binding.loadingView.visibility, screen.binding.recyclerView.visibility, screen.adapter.itemCount))
        until { screen.adapter.itemCount == 1 }
        assertEquals(listOf(GONE, VISIBLE, "s8"), listOf(screen.binding.loadingView.visibility, screen.binding.recyclerView.visibility, screen.adapter.items[0].store.storeId))
    }

    @Test
    fun paymentOptionsDeleteASavedCard() {
        val card = SavedPaymentMethod(PaymentProvider.ADYEN, "card1")
        val screen = start(PaymentOptionsActivity::class.java)
        screen.getPaymentOptionsViewModel().savedMethods.value = listOf(card)
        screen.deleteCard(card)
        until { screen.getPaymentOptionsViewModel().savedMethods.value.isEmpty() }
        assertNull(state("saved_cards", "card1"))
    }

    @Test
    fun vouchersShowTheExpiredList() {
        val screen = start(VoucherActivity::class.java).apply { showExpired() }
        assertEquals("screen_expired", screen.navController.currentRoute())
        until { VoucherActivity.getVoucherViewModel(screen).expiredVouchers.value?.map { it.id } == listOf("v3") }
    }

    @Test
    fun loggingOutStartsOverAtLogin() {
        val settings = start(SettingsActivity::class.java)
        val fragment = settings.add(ProfileSettingsFragment()).apply { logoutDialogShown.value = true; confirmLogout() }
        assertEquals(false, fragment.logoutDialogShown.value)
        assertTrue("ACTION_LOG_OUT {}" in logged)
        val login = settings.next()
        assertEquals("com.app.tgtg.activities.login.LoginActivity", login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, login.flags)
        assertEquals(listOf(false, false, true), listOf("unauthorized", "deleted", "fromLogout").map { login.getBooleanExtra(it, !it.startsWith("f")) })
        assertTrue(settings.isFinishing)
    }

    @Test
    fun dialogLinkOpensTheWebView() {
        val host = start(FragmentActivity::class.java)
        LinkClickHandler(host).onLinkClick(URLSpan("https://example.org/allergens"))
        val web = host.next()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        assertEquals(listOf("Allergens", "https://example.org/allergens"), listOf(page.title, shadowOf(page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView).lastLoadedUrl))
    }

    @Test
    fun cancellingAThirdPartyPaymentLeavesTheCheckout() {
        val checkout = start(ItemViewActivity::class.java)
        val dialog = ThirdPartyPaymentDialog().also { it.showNow(checkout.supportFragmentManager, "pay") }
        dialog.cancelPayment("o1")
        idle()
        assertEquals(listOf(null, false), listOf(dialog.dialog?.takeIf { it.isShowing }, checkout.isFinishing))
        assertTrue("ACTION_CANCEL_THIRDPARTY_PAYMENT {ORDER_ID=o1}" in logged)
        idle(500)
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun checkoutAddressIsSavedWithTheWarningAndLeft() {
        val checkout = start(ItemViewActivity::class.java)
        val form = checkout.add(XmlCheckoutAddressFragment()).apply { userAddress = UserAddress(name = "Ann", city = "Aarhus") }
        form.ignoreWarning("Unknown street")
        assertTrue("ACTION_IGNORE_INPUT_WARNING {}" in logged)
        until { backend.store.all("delivery_addresses").isNotEmpty() }
        assertEquals(listOf("Ann", "Aarhus", "Unknown street"), listOf("name", "city", "message").map { backend.store.all("delivery_addresses")[0].getValue(it).jsonPrimitive.content })
    }
}
