/*
 * Checks how ItemBinder fills an item card and how ItemStateUpdater switches a collect card, under
 * Robolectric. Each test inflates a binding, binds an Item to it, then reads back texts, colours,
 * visibility and what taps do. The image tests start a local HttpServer on a free port that
 * answers every path with the same bytes. They then loop, sleeping and idling the main looper,
 * until the ImageViews get drawables, because the bitmaps come from another thread and are posted
 * to the main thread.
 */
package app.item.view

import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View.*
import androidx.core.content.ContextCompat.getColor
import com.app.tgtg.R
import com.app.tgtg.model.remote.*
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.response.*
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.store.Store
import com.sun.net.httpserver.HttpServer
import databinding.CollectItemBinding
import databinding.ItemCardBinding
import formatters.DiscountFormatter
import java.net.InetSocketAddress
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.CountDownLatch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemViewTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(ctx)

    /**
     * Decoded once and served as the body of each image response. The tests only check that a
     * drawable appears and which bitmap object is kept, never its pixels.
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==")

    /**
     * Inflates a fresh card with no parent and binds the item into it at once. The default
     * TooltipOrigin ignores taps, so tests that check the click pass their own lambda, which
     * receives the binder.
     */
    private fun bind(item: Item, onClick: TooltipOrigin = TooltipOrigin { _, _ -> }) =
        ItemCardBinding.inflate(inflater, null, false).also { ItemBinder(item, it, onClick, DiscountFormatter()).bind() }

    @Test
    fun bindFillsTheCardAndLoadsImagesOnce() {
        // Incremented on the server's thread for every request. It is read only after both binds
        // have finished waiting for their images.
        var fetches = 0
        // Port 0 lets the system pick a free port. The port is read back from server.address to
        // build the URLs.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path, logo or cover, gets the same bytes with their exact length. The body is
            // closed so that each response ends.
            createContext("/") { fetches++; it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { b -> b.write(png) } }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}/"
        // Cut to whole seconds and 100000 seconds (about 27.8 hours) ahead, so the pickup lies in
        // the future. Start and end are the same instant.
        val start = Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(100_000).toString()
        // The prices are 399 and 1200 in one currency. 399 is about 33% of 1200, which the card
        // shows as -67%.
        val item = Item(
            ItemInformation("Bread", Picture(url + "cover"), Price("EUR", 399, 2), Price("EUR", 1200, 2), AverageOverallRating(4.0)),
            Picture(url + "logo"), Store("Bakery"), PickupInterval(start, start), null, false, listOf(ItemTag("Vegan")), 1.5, 2,
        )
        // Set by the click callback to the binder that the tapped card passed.
        var tapped: ItemBinder? = null
        try {
            // Each round inflates a new card for the same item, so the second round sees whatever
            // the first one left loaded.
            repeat(2) {
                val card = bind(item) { binder, _ -> tapped = binder }
                // Waits up to about five seconds (501 rounds of 10 ms) for both drawables. Each
                // round sleeps so the server thread can answer, then idles the main looper so
                // posted updates run.
                for (i in 0..500) if (card.ivStoreLogo.drawable == null || card.ivStoreCoverImage.drawable == null) {
                    Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
                }
                // A rating of 4.0 shows as "4.0" and a distance of 1.5 as "1.5 km". The item name
                // lands in tvPickupInfo.
                assertEquals(listOf("Bakery", "Bread", "4.0", "1.5 km", "-67%"),
                    listOf(card.tvStoreName, card.tvPickupInfo, card.itemRating, card.distance, card.tvDiscountPercentage).map { it.text.toString() })
                // The original price is struck through by a paint flag, not by its text.
                assertTrue(card.tvOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
                // The item has a tag, so the tag card shows. The dynamic pricing image stays
                // hidden for this item.
                assertEquals(listOf(VISIBLE, VISIBLE, GONE), listOf(card.cvTags, card.distanceSeparator, card.dynamicPricingImageView).map { it.visibility })
                // The content description joins store, item name and tag with "... " and may
                // continue after them.
                assertTrue(card.root.contentDescription.startsWith("Bakery... Bread... Vegan"))
                card.root.performClick()
                // The binder handed to the callback holds the very item that was bound.
                assertSame(item, tapped!!.item)
            }
            // Two binds each need a logo and a cover, yet only two requests arrive, so the second
            // card gets both images without fetching them again.
            assertEquals(2, fetches)
        } finally {
            server.stop(0)
        }
        // The heart tap changes the Item object itself: favorite is read from item after the
        // click.
        val card = bind(item)
        card.favIcon.performClick()
        assertTrue(item.favorite && card.favIcon.isSelected)
    }

    @Test
    fun reboundCardShowsThePriceAgainAndTheImageOfItsLastUrl() {
        // Released by the server once the /slow response is written, so the test knows the earlier
        // image is on its way.
        val slowSent = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") {
                // Only /slow is delayed by 300 ms, so the image bound first arrives after the one
                // bound second.
                if (it.requestURI.path == "/slow") Thread.sleep(300)
                it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { b -> b.write(png) }
                if (it.requestURI.path == "/slow") slowSent.countDown()
            }
            start()
        }
        // Builds items that differ only in the path of the cover URL.
        fun item(cover: String) = Item(ItemInformation("Bread", Picture("http://127.0.0.1:${server.address.port}/$cover"), Price("EUR", 399, 2), Price("EUR", 1200, 2)))
        try {
            // An empty Item leaves the original price hidden, the state that the rebind must undo.
            val card = bind(Item())
            // Posted bitmaps reach a view once it is on screen.
            Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(card.root)
            assertEquals(GONE, card.tvOriginalPrice.visibility)
            // Two binds on one card in a row: the slow URL first, then the fast one, which becomes
            // the card's last URL.
            ItemBinder(item("slow"), card, { _, _ -> }, DiscountFormatter()).bind()
            ItemBinder(item("fast"), card, { _, _ -> }, DiscountFormatter()).bind()
            // The original price shows again as soon as bind returns, without idling.
            assertEquals(VISIBLE, card.tvOriginalPrice.visibility)
            // Waits for the fast image while the slow one is still sleeping on the server.
            for (i in 0..500) if (card.ivStoreCoverImage.drawable == null) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
            val shown = (card.ivStoreCoverImage.drawable as BitmapDrawable).bitmap
            // The earlier URL's image arrives later and is not shown.
            slowSent.await()
            // Gives the slow bitmap time to be decoded and posted before the looper is idled.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            // The same bitmap object is still shown, so the late result for the earlier URL was
            // dropped.
            assertSame(shown, (card.ivStoreCoverImage.drawable as BitmapDrawable).bitmap)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun cardBranches() {
        // Now, cut to whole seconds, used as an interval that starts and ends at the same moment.
        val today = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        // Only the interval and the state are set; every other field keeps Item's default.
        val empty = bind(Item(pickupInterval = PickupInterval(today, today), itemState = ItemState.INACTIVE_TODAY))
        // The card shows the no-pickup text in light green and greys out the price.
        assertEquals(ctx.getString(R.string.no_pickup_interval), empty.tvPickupInterval.text)
        assertEquals(getColor(ctx, R.color.light_green), empty.tvPickupInterval.currentTextColor)
        assertEquals(getColor(ctx, R.color.color_D8D7D6), empty.tvPrice.currentTextColor)
        // With default data, each of these views is hidden rather than left empty.
        assertEquals(listOf(GONE, GONE, GONE, GONE, GONE), listOf(empty.tvStoreName, empty.itemRating, empty.distance, empty.cvTags, empty.tvDiscountPercentage).map { it.visibility })
    }

    @Test
    fun setInactiveSwitchesLooks() {
        // Uses the collect card layout, which ItemStateUpdater drives directly without any bind.
        val card = CollectItemBinding.inflate(inflater, null, false)
        val updater = ItemStateUpdater(card) { _, _ -> }
        // Going true and then false checks that each call sets every view again, not only the
        // views that changed since inflation.
        for (inactive in listOf(true, false)) {
            updater.setInactive(inactive)
            // The out-of-time label, overlay and disabled flash icon follow the flag. The timer
            // and its title do the opposite.
            val (on, off) = if (inactive) VISIBLE to GONE else GONE to VISIBLE
            assertEquals(listOf(on, on, on, off, off), listOf(card.outOfTime, card.inactiveOverlay, card.flashIcons.ivFlashDisabled, card.collectTimer, card.collectWithinTitle).map { it.visibility })
            assertEquals(getColor(ctx, if (inactive) R.color.color_D8D7D6 else R.color.color_green_transparent_fill), card.statusLabel.currentTextColor)
        }
    }
}
