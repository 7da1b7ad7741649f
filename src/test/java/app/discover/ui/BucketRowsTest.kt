package app.discover.ui

import android.os.Looper
import android.text.Spanned
import android.view.*
import android.widget.ProgressBar
import androidx.recyclerview.widget.*
import app.discover.DiscoverFeedTest
import app.discover.rows.FeedAdapter
import app.orderpopup.*
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.*
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem
import gestures.DoubleTapTracker
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import spans.HighlightSpan

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BucketRowsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun bucketRowsShowTheirBuckets() {
        ctx.getSharedPreferences("user", 0).edit().putString("appSettings", """{"careers_url":"https://jobs.example/"}""").commit()
        val host = Robolectric.buildActivity(DiscoverFeedTest.Host::class.java).setup().get()
        val rows = DiscoverRowsAdapter()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = rows }
        host.setContentView(list)
        rows.setRows(listOf(TextRow(DiscoverBucket("T", "S", "Go", "3 bags")), ProgressRow(DiscoverBucket(), false), ProgressRow(DiscoverBucket(), true),
            HighlightRow(2, 5), HighlightRow(0, 1), HighlightRow(0, 0), JobRow(DiscoverBucket(jobHeadline = "H"))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        fun <T> row(i: Int) = list.getChildAt(i) as T
        val text = row<TextBucketRow>(0).binding
        assertEquals(listOf("S", "T", "Go", "3 bags", true), listOf(text.homeBucketText.text, text.homeBucketSubtext.text, text.toDeliveryBtn.text, text.homeBucketTitle.text, text.bagsWithinTitle.isShown))
        text.toDeliveryBtn.performClick()
        assertEquals("com.app.tgtg.activities.flashsales.list.FlashSalesListActivity", shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(listOf(85, 100), (1..2).map { row<View>(it).findViewById<ProgressBar>(R.id.homeProgressBar).progress })
        // Bags before packs; the number and its word are highlighted.
        val highlights = (3..5).map { row<HighlightBucketRow>(it).binding.tvText.text as Spanned }
        assertEquals(listOf("You have saved 2 bags of good food", "You have saved 1 pack of good food", ""), highlights.map { it.toString() })
        val span = highlights[0].getSpans(0, 99, HighlightSpan::class.java).single()
        assertEquals(" 2 bags ", highlights[0].substring(highlights[0].getSpanStart(span), highlights[0].getSpanEnd(span)))
        val job = row<JobBucketRow>(6)
        assertEquals("H", job.binding.bucketTitle.text)
        job.performClick()
        assertEquals("https://jobs.example/", shadowOf(host).nextStartedActivity.dataString)
        job.binding.closeBtn.performClick()
        assertEquals(6, rows.itemCount)
    }

    private fun up(x: Float) = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0f, 0)

    @Test
    fun gesturesClearThePopupCountDoubleTapsAndForward() {
        OrderPopupState.isShowing = true
        FlingDetectorListener().onFling(null, up(400f), 200f, 0f)
        assertTrue(OrderPopupState.isShowing)
        FlingDetectorListener().onFling(null, up(400f), -500f, 0f)
        assertFalse(OrderPopupState.isShowing)
        val popup = FavoriteForSaleBanner()
        popup.mDetector = GestureDetector(ctx, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true
        })
        assertTrue(TouchListenerAdapter(0, popup).onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)))
        // Two taps in 300 ms make one double tap; a third later does not.
        var doubles = 0
        val tracker = DoubleTapTracker { doubles++ }
        repeat(3) {
            TouchListenerAdapter(2, tracker).onTouch(null, up(0f))
            tracker.lastTapTime -= 400L * it
        }
        assertEquals(1, doubles)
        val got = mutableListOf<Any?>()
        val owner = FeedAdapter().apply {
            origin = "Screen_Discover"
            itemListener = ItemListener { item, origin -> got.addAll(listOf(item, origin)) }
            eventCallback = callbacks.ItemCallback { got.add(it) }
        }
        val item = BasicItem()
        val event = app.events.ActionEvent {}
        ViewListenerForwarder(owner, 0).onItem(item)
        ViewListenerForwarder(owner, 1).onItem(event)
        assertEquals(listOf(item, "Screen_Discover", event), got)
        assertEquals(Looper.getMainLooper(), HandlerFactory().looper)
    }
}
