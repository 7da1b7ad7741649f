/*
 * Tests HomeFeedViewModel, built by hand from a real ApiClient, repositories, two SqlStore
 * databases and a DataStore, against a Backend seeded from stubs/backend/data.json. start() points
 * the client at that backend and makes a StandardTestDispatcher the Main dispatcher, so view-model
 * jobs run only when the test yields. It also plants a Timber tree that records each logged
 * message in tracked, which the tracking checks read. All tests but
 * bannerOpensTheOrderWhoseSwipeCollectsIt run in runTest and join the Job each call returns; that
 * one resets Main and drives real activities against a backend of its own. stop() shuts the
 * backend, cancels the DataStore scope, uproots the tree and resets Main.
 */
package app.invitation

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiException
import app.theme.ThemeManager
import app.tracking.EventTrackingManager
import backend.Backend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.model.remote.MobileUserLoyaltyCard
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import java.io.File
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.UserPreferences
import settings.AppSettings
import storage.SqlStore
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class HomeFeedViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started at construction; JUnit builds a new instance for each test, so each test gets its
     * own backend.
     */
    private val backend = Backend.start(Path.of("stubs/backend/data.json"))
    /**
     * The DataStore's scope, cancelled in stop() so its IO work ends with the test.
     */
    private val io = CoroutineScope(Dispatchers.IO + Job())
    private val tracked = mutableListOf<String>()
    private lateinit var vm: HomeFeedViewModel

    @Before
    fun start() {
        System.setProperty(ApiClient.BASE_URL, backend.url)
        // Jobs resume on the test's thread, one at a time, as they would on the main thread.
        Dispatchers.setMain(StandardTestDispatcher())
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { tracked += message }
        })
        platform.AppIdProvider.context = context
        val api = ApiClient.create()
        // Built as the app's ProviderFactory builds it.
        vm = HomeFeedViewModel(
            SavedStateHandle(), OrderRepository(api), UserPreferences(context), InvitationRepository(api),
            EventTrackingManager(), api, ThemeManager(), SqlStore(context, "app_links.db"), SqlStore(context, "settings.db"),
            PreferenceDataStoreFactory.create(scope = io) { File(context.filesDir, "log.preferences_pb") },
        )
    }

    @After
    fun stop() {
        backend.stop()
        io.cancel()
        Timber.uprootAll()
        Dispatchers.resetMain()
    }

    /**
     * The unconfined dispatcher starts collecting at once, so no error raised later is missed;
     * backgroundScope cancels the collector when runTest ends.
     */
    private fun TestScope.errorsOf(vm: HomeFeedViewModel) = mutableListOf<Throwable>().also { list ->
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { vm.errors.toList(list) }
    }

    /**
     * Reads the first column of the first row and closes the cursor; with no rows, getString
     * throws.
     */
    private fun SqlStore.value(sql: String, arg: String) = db.rawQuery(sql, arrayOf(arg)).use { it.moveToFirst(); it.getString(0) }

    // The order screen's order, loaded as the screen loads it.
    private suspend fun held(id: String) {
        vm.savedStateHandle[MainActivity.EXTRA_ORDER_ID] = id
        vm.loadOrder().join()
    }

    @Test
    fun claimEmitsTheInvitationAndBuildsItsShareLink() = runTest {
        // The claim reads its order id from the ORDERID key of the saved state.
        vm.savedStateHandle["ORDERID"] = "o1"
        vm.claimInvitation().join()
        val invitation = vm.invitationState.value!!
        // The backend now holds the new invitation, linked to order o1.
        assertEquals("o1", backend.store.find("invitations", "id", invitation.id)!!["order_id"]!!.jsonPrimitive.content)
        // Loading stays on until the main looper runs the share-link step; after idling, the link
        // is set and loading is off.
        assertTrue(vm.loadingFlow.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("share.example", vm.shareLink.value!!.host)
        assertFalse(vm.loadingFlow.value)
    }

    @Test
    fun claimHandsOnAHeldOrderIdAndFlagsAnOrderNotFound() = runTest {
        // With an order id already held, the claim sends that id on invitationStateFlow, marks
        // reloading and ends loading.
        vm.orderId = "o9"
        vm.loadingFlow.value = true
        vm.claimInvitation().join()
        // tryReceive does not suspend; getOrNull gives null if nothing was sent.
        assertEquals("o9", vm.invitationStateFlow.tryReceive().getOrNull())
        assertTrue(vm.reloading)
        assertFalse(vm.loadingFlow.value)

        // Without a held id, the claim for o9 sets entityNotFound and keeps no invitation.
        vm.orderId = null
        vm.savedStateHandle["ORDERID"] = "o9"
        vm.claimInvitation().join()
        assertTrue(vm.entityNotFound.value)
        assertNull(vm.invitationState.value)
    }

    @Test
    fun loadInvitationReloadsItAndRefreshesItsOrder() = runTest {
        vm.invitationState.value = Invitation("inv1")
        vm.loadInvitation().join()
        assertEquals(InvitationState.ACCEPTED, vm.invitationState.value!!.state)
        // The order is refreshed in a coroutine of its own, which ends the loading.
        assertEquals("o3", vm.orderFlow.first { it != null }!!.orderId)
        // Suspends until loadingFlow emits false; if loading never ends, the test hangs until
        // runTest times out.
        vm.loadingFlow.first { !it }
    }

    @Test
    fun unauthorizedInvitationIsFlaggedAndTracked() = runTest {
        vm.invitationState.value = Invitation("inv2")
        vm.loadInvitation().join()
        // An unauthorized reply sets the flag and logs the error event, which the Timber tree
        // records.
        assertTrue(vm.unauthorized.value)
        assertTrue("SCREEN_ERROR_INVITATION_RECEIVED {}" in tracked)
        assertFalse(vm.loadingFlow.value)
    }

    @Test
    fun acceptedInvitationMakesTheOrderDelegated() = runTest {
        vm.orderFlow.value = Order("o3", OrderState.CAPTURED)
        // The update turns o3 into COLLECTION_DELEGATED and writes its JSON to appLinks' orders
        // table, which must decode back to an equal Order.
        vm.updateOrder("o3").join()
        val updated = vm.updatedOrder.value!!
        assertEquals(OrderState.COLLECTION_DELEGATED, updated.state)
        val stored = vm.appLinks.value("SELECT body FROM orders WHERE order_id = ?", "o3")
        assertEquals(updated, Json.decodeFromString<Order>(stored))
    }

    private fun until(done: () -> Boolean) {
        // Up to 501 rounds of a 10 ms sleep and a main-looper idle; it returns quietly if the
        // condition never holds, leaving the next assertion to fail.
        for (i in 0..500) if (!done()) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * A down at the bar's left edge and an up at its full width 9 ms later, at the same height:
     * one swipe across the whole bar.
     */
    private fun swipe(activity: SurpriseBagOrderActivity) = activity.findViewById<View>(R.id.swipe_bar).run {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 5f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, width.toFloat(), 5f, 0))
    }

    @Test
    fun bannerOpensTheOrderWhoseSwipeCollectsIt() {
        // Real activities run here, so Main goes back to the real main dispatcher instead of the
        // test dispatcher.
        Dispatchers.resetMain()
        val pickup = """"pickup_interval": {"start": "2030-01-01T16:00:00Z", "end": "2030-01-01T17:00:00Z"}"""
        val data = File.createTempFile("orders", ".json").apply {
            // Two captured orders with the same pickup window; only a1 has a quantity, 2.
            writeText("""{"orders": [{"order_id": "a1", "state": "CAPTURED", "quantity": 2, $pickup}, {"order_id": "a2", "state": "CAPTURED", $pickup}]}""")
        }
        val own = Backend.start(data.toPath())
        System.setProperty(ApiClient.BASE_URL, own.url)
        // The saved card starts at 3 stamps, so collecting a1 with quantity 2 should end at 5.
        UserPreferences(context).saveUser(UserData(MobileUserLoyaltyCard(3)))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Waits for the banner, lets its delay pass and clicks it, which starts the order
            // screen.
            until { main.bannerBinding != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.BANNER_DELAY.toLong()))
            main.binding.alertBanner.performClick()
            // The order screen is built from the intent that the banner click started.
            val activity = Robolectric.buildActivity(SurpriseBagOrderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // Set here so the collect step can be seen clearing it.
            activity.handledByInternal = true
            until { activity.viewModel.orderHolder.order.value != null }
            // The swipe comes only after the order is loaded into orderHolder.
            swipe(activity)
            until { activity.viewModel.orderFlow.value != null }
            assertEquals(OrderState.REDEEMED, activity.viewModel.orderFlow.value!!.state)
            // The redeem reached both the backend's store and the local appLinks copy.
            assertEquals("REDEEMED", own.store.find("orders", "order_id", "a1")!!["state"]!!.jsonPrimitive.content)
            assertTrue("REDEEMED" in activity.viewModel.appLinks.value("SELECT body FROM orders WHERE order_id = ?", "a1"))
            assertFalse(activity.handledByInternal)
            assertTrue(tracked.any { it.startsWith("OTHER_PURCHASE_COLLECTED") && "METHOD=Swipe" in it })
            // The stamp count is updated later, so it is polled before the check: 3 plus 2 gives
            // 5.
            until { UserPreferences(context).stampCount() == 5 }
            assertEquals(5, UserPreferences(context).stampCount())

            // An order the backend doesn't know: its load reports the error and a swipe collects nothing.
            val unknown = Intent(context, SurpriseBagOrderActivity::class.java).putExtra(MainActivity.EXTRA_ORDER_ID, "zz")
            // Built but not yet created, so an observer can be added before onCreate.
            val screen = Robolectric.buildActivity(SurpriseBagOrderActivity::class.java, unknown)
            val other = screen.get()
            val errors = mutableListOf<Throwable>()
            // Listens from the screen's creation on: its load may answer before create() returns.
            other.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) other.lifecycleScope.launch { other.viewModel.errors.toList(errors) }
            })
            screen.create().start().resume().visible()
            until { errors.isNotEmpty() }
            swipe(other)
            // Two errors: ORDER_NOT_FOUND from the load, then a plain error from the swipe, which
            // has no order id.
            until { errors.size == 2 }
            assertEquals(listOf("ORDER_NOT_FOUND", null), errors.map { (it as? ApiException)?.code })
            assertEquals("OrderId is null", errors[1].message)
            // The failed swipe collected nothing: a2 is still CAPTURED.
            assertEquals("CAPTURED", own.store.find("orders", "order_id", "a2")!!["state"]!!.jsonPrimitive.content)
        } finally {
            own.stop()
        }
    }

    @Test
    fun loyaltyStampsGrowByTheHeldQuantityUpToNineOutsideBusinessMode() = runTest {
        // Starting from 7, confirming the pickup of o3 ends at 9 on the view model's preferences.
        vm.userPreferences.saveUser(UserData(MobileUserLoyaltyCard(7)))
        held("o3")
        vm.confirmPickup("Swipe").join()
        assertEquals(9, vm.userPreferences.stampCount())
        // LoyaltyStampsTask kept the card on the device.
        assertEquals(9, UserPreferences(context).stampCount())

        // In business mode, with loyaltyUpdated reset and the count set to 2, a second confirm
        // leaves the count unchanged.
        AppSettings.settings.edit().putBoolean("isBusinessMode", true).commit()
        vm.loyaltyUpdated = false
        vm.userPreferences.currentUser().mobileUserLoyaltyCard!!.loyaltyStamps = 2
        vm.confirmPickup("Swipe").join()
        assertEquals(2, vm.userPreferences.stampCount())
    }

    @Test
    fun aSharedOrderLoadsThroughItsInvitation() = runTest {
        // With an invitation id in the saved state, loading o1 yields o3, the order of that
        // invitation.
        vm.savedStateHandle[MainActivity.EXTRA_INVITATION_ID] = "inv1"
        held("o1")
        assertEquals("o3", vm.orderHolder.order.value!!.orderId)
    }

    @Test
    fun anOrderIsRedeemedUnlessItAlreadyIs() = runTest {
        // The collector is started before any call, so every error raised is caught.
        val errors = errorsOf(vm)
        held("o1")
        // Redeeming o1 sets both redeemedState and the order's own state, and logs the collector
        // event.
        vm.redeemOrder("Swipe").join()
        assertEquals(OrderState.REDEEMED, vm.redeemedState.value)
        assertEquals(OrderState.REDEEMED, vm.orderFlow.value!!.state)
        assertTrue("BRAZE_CORE_DELEGATION_COLLECTOR_PURCHASE_REDEEMED {}" in tracked)

        // o2 cannot be redeemed: exactly one error, ORDER_NOT_REDEEMABLE, and flagFlow stays
        // false.
        held("o2")
        vm.redeemOrder("Swipe").join()
        assertEquals("ORDER_NOT_REDEEMABLE", (errors.single() as ApiException).code)
        assertFalse(vm.flagFlow.value)
    }

    @Test
    fun invitationAndBriefOrderAreStored() = runTest {
        val errors = errorsOf(vm)
        // An order id the backend cannot find gives a single ENTITY_NOT_FOUND_IN_REGION error.
        vm.storeInvitation("zz").join()
        assertEquals("ENTITY_NOT_FOUND_IN_REGION", (errors.single() as ApiException).code)
        // For o3, inv1 is written to the entries tables of both stores and invitationFlag is set.
        vm.storeInvitation("o3").join()
        assertEquals("inv1", vm.settingsStore.value("SELECT value FROM entries WHERE kind = ?", "4"))
        assertEquals("inv1", vm.appLinks.value("SELECT value FROM entries WHERE kind = ?", "1"))
        assertTrue(vm.invitationFlag.value)
        assertFalse(vm.flagFlow.value)

        // An empty BriefOrder is stored as the JSON {}.
        vm.storeBriefOrder(BriefOrder()).join()
        assertEquals("{}", vm.settingsStore.value("SELECT value FROM entries WHERE kind = ?", "0"))
    }

    @Test
    fun orderIdIsClearedFlagsResetAndAMissingOrderIdReported() = runTest {
        val errors = errorsOf(vm)
        // clearOrderId drops the held id and resets orderIdFlow.
        vm.orderId = "o1"
        vm.orderIdFlow.value = true
        vm.clearOrderId().join()
        assertNull(vm.orderId)
        assertFalse(vm.orderIdFlow.value)

        // updateFlag writes the boolean under the key flag in the DataStore that logManager
        // exposes.
        vm.updateFlag(true).join()
        assertEquals(true, vm.logManager.data.first()[booleanPreferencesKey("flag")])

        // Each reset call clears only its own flag; all three are joined before the check.
        listOf(vm.entityNotFound, vm.refreshing, vm.progressFlow).forEach { it.value = true }
        listOf(vm.resetError(), vm.resetLoading(), vm.resetProgress()).forEach { it.join() }
        assertFalse(vm.entityNotFound.value || vm.refreshing.value || vm.progressFlow.value)

        // With no order id held, confirming a pickup reports OrderId is null as the only error.
        vm.confirmPickup("Swipe").join()
        assertEquals("OrderId is null", errors.single().message)
    }
}
