/*
 * Tests the active-order banner, the tooltip under it, the order popups and the fade-out runnable
 * on MainViewBinding. Before each test the default time zone is set so that local time is noon,
 * and it is restored afterwards. Most tests build orders whose pickup starts a given number of
 * milliseconds from now. They call show to bind an ActiveOrderBanner and run showAlert, then
 * advance the main looper's clock with idle so that delayed animations can finish.
 */
package app.orderpopup

import android.app.Activity
import android.content.Context.ACCESSIBILITY_SERVICE
import android.os.Looper
import android.view.LayoutInflater
import android.view.View.*
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiClient
import backend.Backend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.PickupInterval
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.*
import databinding.MainViewBinding
import formatters.TimeUtils.formatDay
import formatters.TimeUtils.formatTime
import java.io.File
import java.time.*
import java.util.TimeZone
import kotlin.math.abs
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import platform.AppIdProvider
import prefs.PrefsHelper
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class OrderPopupTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()
    /**
     * One hour in milliseconds; the order offsets below are multiples of it.
     */
    private val h = 3_600_000L

    // Local noon now, so that in 2 hours is today and in 26 hours tomorrow.
    @Before
    fun setUp() {
        // Minutes from the current UTC minute of the day to 720, which is noon. m falls between
        // -719 and 720, and its sign picks the zone's direction.
        val m = 720 - (System.currentTimeMillis() / 60_000 % 1440).toInt()
        // For example, at 15:30 UTC the minute of the day is 930, so m is -210 and the zone
        // becomes GMT-03:30, where the clock reads 12:00.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (m < 0) "-" else "+", abs(m) / 60, abs(m) % 60)))
        AppIdProvider.context = ctx
        // The tooltip test reads its seen flag back under this user id.
        AppSettings.currentUserId = "u1"
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /**
     * An ISO instant inMs from now in whole seconds: both now and the offset are cut to seconds
     * before they are added.
     */
    private fun iso(inMs: Long) = Instant.ofEpochSecond(System.currentTimeMillis() / 1000 + inMs / 1000).toString()
    /**
     * Pickup always lasts one hour from its start; only the type and the flash-sale flag vary.
     */
    private fun order(inMs: Long, type: OrderType? = null, flash: Boolean = false) =
        Order("o1", orderType = type, isFlashSales = flash, pickupInterval = PickupInterval(iso(inMs), iso(inMs + h)))
    /**
     * idleFor advances the looper clock by ms and runs whatever falls due. With 0 it runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun str(id: Int, vararg args: Any) = ctx.getString(id, *args)
    /**
     * Binds the banner, then calls showAlert with 100 and no list of other orders. The flash test
     * idles exactly 100 ms before it finds the banner visible.
     */
    private fun show(vararg orders: Order, origin: TooltipOrigin? = null) = MainViewBinding.inflate(LayoutInflater.from(ctx)).also {
        ActiveOrderBanner(orders.toList(), origin).run { bind(it); showAlert(it, 100, {}, null) }
    }
    /**
     * The banner message for one plain order that starts inMs from now.
     */
    private fun message(inMs: Long) = show(order(inMs)).alertBanner.binding.alertMessage.text

    @Test
    fun mainScreenShowsActiveOrdersAndATapOpensTheFirst() {
        val start = iso(2 * h).replace("Z", ".504Z") // the backend may send fractions of a second
        val data = File.createTempFile("orders", ".json")
        // A temp file for the backend stub, holding one order that starts in two hours and ends in
        // three.
        data.writeText("""{"orders":[{"order_id":"o1","pickup_interval":{"start":"$start","end":"${iso(3 * h)}"}}]}""")
        val backend = Backend.start(data.toPath())
        // Points ApiClient.BASE_URL at the stub before the activity is built.
        System.setProperty(ApiClient.BASE_URL, backend.url)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val banner = activity.binding.alertBanner
            // Waits up to about five seconds for the fetched orders to fill the message.
            for (i in 0..500) if (banner.binding.alertMessage.text.isEmpty()) Thread.sleep(10).also { idle() }
            // The expected time is formatted from the same string with fractions, so formatTime
            // has to accept them as well.
            assertEquals(str(R.string.banner_pickup_today, formatTime(ctx, start)), banner.binding.alertMessage.text)
            // The banner becomes visible only after BANNER_DELAY has passed on the looper clock.
            idle(MainActivity.BANNER_DELAY.toLong())
            assertEquals(VISIBLE, banner.visibility)
            // A tap opens the surprise-bag order screen for the first order and passes its id as
            // an extra.
            banner.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals("com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity", opened.component!!.className)
            assertEquals("o1", opened.getStringExtra(MainActivity.EXTRA_ORDER_ID))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun bannerWording() {
        // From local noon, 26 hours lands at 14:00 tomorrow. 74 hours lands three days ahead, so
        // the wording names the day as well as the time.
        assertEquals(str(R.string.banner_pickup_tomorrow, formatTime(ctx, iso(26 * h))), message(26 * h))
        assertEquals(str(R.string.banner_pickup_on_day, formatDay(ctx, iso(74 * h)), formatTime(ctx, iso(74 * h))), message(74 * h))
        // Within the last half hour and after the start: the time to collect it by.
        assertEquals(str(R.string.banner_collect_before_today, formatTime(ctx, iso(h / 3 + h))), message(h / 3))
        // Two expired orders, though one is ready: the second icon is the second expired order's.
        MainViewBinding.inflate(LayoutInflater.from(ctx)).also {
            // The expired orders given to showAlert replace the message with the several-orders
            // text, even though the banner's own order starts in two hours.
            ActiveOrderBanner(listOf(order(2 * h)), null).showAlert(it, 100, {}, listOf(order(-2 * h), order(-2 * h)))
            assertEquals(str(R.string.banner_several_orders), it.alertBanner.binding.alertMessage.text)
        }
        // A manufacturer order changes both the title and the more-orders text.
        show(order(2 * h, OrderType.MANUFACTURER)).alertBanner.binding.run {
            assertEquals(listOf(str(R.string.banner_manufacturer_title), str(R.string.banner_manufacturer_more)), listOf(alertTitle.text, moreOrders.text))
        }
        // Two orders use the plural title and message and show the second store icon.
        show(order(2 * h), order(2 * h)).alertBanner.binding.run {
            assertEquals(listOf(str(R.string.banner_orders_title), str(R.string.banner_several_orders)), listOf(alertTitle.text, alertMessage.text))
            assertEquals(VISIBLE, storeIconBottom.visibility)
        }
        // One flash-sale order among three shows the flash title and icon instead of the normal
        // title, and counts the other two as "+2 more".
        val flash = show(order(2 * h, flash = true), order(2 * h), order(2 * h))
        flash.alertBanner.binding.run {
            assertEquals(listOf(str(R.string.banner_flash_sale_title), "+2 more"), listOf(flashSaleTitle.text, showMoreOrders.text))
            assertEquals(listOf(GONE, VISIBLE, GONE), listOf(alertTitle, flashSaleIcon.root, storeIconTop).map { it.visibility })
        }
        // After the 100 ms given to showAlert, the banner is visible and the tooltip is still
        // gone.
        idle(100)
        assertEquals(listOf(VISIBLE, GONE), listOf(flash.alertBanner.visibility, flash.tooltip.root.visibility))
    }

    @Test
    fun tooltipShowsOnceUnlessAccessibilityIsOn() {
        // On the first show for u1 the tooltip has the order title and no body text.
        val first = show(order(2 * h))
        assertEquals(listOf(str(R.string.tooltip_order_title), GONE), first.tooltip.run { listOf(tooltipTitle.text, tooltipText.visibility) })
        // After 500 ms the tooltip has fully faded in and the seen flag is stored for u1, so the
        // next plain show keeps the tooltip hidden.
        idle(500)
        assertEquals(listOf(VISIBLE, 1f), listOf(first.tooltipContainer.visibility, first.tooltip.root.alpha))
        assertTrue(PrefsHelper.getUserBoolean("u1", "_orderToolTipHasBeenSeen", AppSettings.usersettings, false))
        assertEquals(GONE, show(order(2 * h)).tooltip.root.visibility)

        // The Parcel origin fills its own top line, body text and collection tips.
        show(order(2 * h), origin = TooltipOrigin.Parcel).tooltip.run {
            assertEquals(listOf(str(R.string.tooltip_parcel_top), str(R.string.tooltip_parcel_text)), listOf(tvTopText.text, tooltipText.text))
            assertEquals(VISIBLE, collectionTips.visibility)
        }
        // For a charity order opened from order details, only the body text is set; the top line
        // and its icon are hidden.
        show(order(2 * h, OrderType.CHARITY), origin = TooltipOrigin.OrderDetails).tooltip.run {
            assertEquals(str(R.string.tooltip_details_charity_text), tooltipText.text)
            assertEquals(listOf(GONE, GONE), listOf(tvTopText.visibility, ivTopIcon.visibility))
        }
        // With accessibility turned on, the tooltip stays hidden even for the Parcel origin.
        shadowOf(ctx.getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager).setEnabled(true)
        assertEquals(GONE, show(order(2 * h), origin = TooltipOrigin.Parcel).tooltip.root.visibility)
    }

    @Test
    fun tapOnTooltipFadesItOut() = show(order(2 * h)).run {
        idle(500)
        tooltip.tooltipClose.performClick()
        assertEquals(GONE, tooltipContainer.visibility)
        idle(400)
        assertEquals(listOf(0f, GONE), listOf(tooltip.root.alpha, tooltip.root.visibility))
    }

    @Test
    fun popupsShowUntilSeenAndDismissCloses() {
        val binding = MainViewBinding.inflate(LayoutInflater.from(ctx))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A real window, 10 by 10 and shown, so that dismiss has something to close.
        val window = PopupWindow(FrameLayout(activity), 10, 10).apply { showAtLocation(activity.window.decorView, 0, 0, 0) }
        CollectionTimeChangedPopup(BriefOrder()).run {
            // Called before any popup is attached, so it must not throw.
            dismiss(binding)
            popup = window
            markSeen()
            dismiss(binding)
            // After markSeen, shouldShow is false, and the second dismiss closed the attached
            // window.
            assertFalse(shouldShow())
        }
        assertFalse(window.isShowing)
        binding.favoriteForSaleAlert.root.visibility = VISIBLE
        // This dismiss hides the favorite-for-sale alert inside the binding.
        FavoriteForSaleBanner().dismiss(binding)
        assertEquals(GONE, binding.favoriteForSaleAlert.root.visibility)
    }

    @Test
    fun animateOutFadesAndLiftsThenEnds() {
        val layout = ConstraintLayout(ctx)
        // Runs the runnable directly with 200 and 0. 3300 ms of looper time is enough for it to
        // end at alpha 0, lifted by 40, and gone.
        AnimateOutRunnable(layout, 200, 0).run()
        idle(3300)
        assertEquals(listOf(0f, -40f, GONE), listOf(layout.alpha, layout.translationY, layout.visibility))
    }
}
