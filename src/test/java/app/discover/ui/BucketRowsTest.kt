/*
 * Checks the discover bucket rows and the touch helpers they rely on. bucketRowsShowTheirBuckets
 * seeds a local Backend with seven buckets, one per row. It builds MainActivity on a tall h2000dp
 * screen so all seven rows are laid out as children, waits for them, stops the backend and then
 * reads each row by its child index. The gesture test needs no activity: it calls the fling, touch
 * and forwarding listeners directly with hand-made MotionEvents and a FeedAdapter that records
 * what reaches it.
 */
package app.discover.ui

import android.os.Looper
import android.text.Spanned
import android.view.*
import android.widget.ProgressBar
import androidx.recyclerview.widget.*
import app.api.ApiClient
import app.discover.rows.FeedAdapter
import app.orderpopup.*
import backend.Backend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import gestures.DoubleTapTracker
import java.io.File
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
        // Saved before the activity is built, so the job row has a careers url to open when
        // clicked.
        ctx.getSharedPreferences("user", 0).edit().putString("appSettings", """{"careers_url":"https://jobs.example/"}""").commit()
        // Each pair is a display type and the extra JSON fields appended to its bucket; an empty
        // second part gives a bucket with only its type.
        val buckets = listOf("TEXT" to ""","title":"T","subtext":"S","button":"Go","spacer":"3 bags"""", "PROGRESS" to "", "PROGRESS" to ""","use_max_target":true""",
            "HIGHLIGHT" to ""","bags":2,"packs":5""", "HIGHLIGHT" to ""","packs":1""", "HIGHLIGHT" to "", "JOB" to ""","job_headline":"H"""")
        val data = """{"buckets":[${buckets.joinToString { """{"display_type":"${it.first}"${it.second}}""" }}]}"""
        val backend = Backend.start(File.createTempFile("buckets", ".json").apply { writeText(data) }.toPath())
        System.setProperty(ApiClient.BASE_URL, backend.url)
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.rows)
        // Polls until all seven rows are attached, for at most 301 rounds.
        for (i in 0..300) if (list.childCount < 7) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        // Idling 1200 ms more lets posts delayed within that span run before any row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        backend.stop()
        val rows = list.adapter!!
        // An unchecked cast to the type asked for; a wrong type fails where the result is used.
        fun <T> row(i: Int) = list.getChildAt(i) as T
        val text = row<TextBucketRow>(0).binding
        assertEquals(listOf("S", "T", "Go", "3 bags", true), listOf(text.homeBucketText.text, text.homeBucketSubtext.text, text.toDeliveryBtn.text, text.homeBucketTitle.text, text.bagsWithinTitle.isShown))
        text.toDeliveryBtn.performClick()
        assertEquals("com.app.tgtg.activities.flashsales.list.FlashSalesListActivity", shadowOf(host).nextStartedActivity.component!!.className)
        // Rows 1 and 2 are the two PROGRESS buckets; only the one with use_max_target shows 100.
        assertEquals(listOf(85, 100), (1..2).map { row<View>(it).findViewById<ProgressBar>(R.id.homeProgressBar).progress })
        // Bags before packs; the number and its word are highlighted.
        val highlights = (3..5).map { row<HighlightBucketRow>(it).binding.tvText.text as Spanned }
        // Rows 3 to 5 are the HIGHLIGHT buckets: bags are used when present, a count of 1 takes
        // the singular word, and no counts give empty text.
        assertEquals(listOf("You have saved 2 bags of good food", "You have saved 1 pack of good food", ""), highlights.map { it.toString() })
        // Exactly one HighlightSpan, covering the count and its word with a space on each side.
        val span = highlights[0].getSpans(0, 99, HighlightSpan::class.java).single()
        assertEquals(" 2 bags ", highlights[0].substring(highlights[0].getSpanStart(span), highlights[0].getSpanEnd(span)))
        val job = row<JobBucketRow>(6)
        assertEquals("H", job.binding.bucketTitle.text)
        job.performClick()
        assertEquals("https://jobs.example/", shadowOf(host).nextStartedActivity.dataString)
        job.binding.closeBtn.performClick()
        // Closing the job row removes it from the adapter, leaving six rows.
        assertEquals(6, rows.itemCount)
    }

    /**
     * An ACTION_UP at x with y 0, and its down and event times both 0.
     */
    private fun up(x: Float) = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0f, 0)

    @Test
    fun gesturesClearThePopupCountDoubleTapsAndForward() {
        // A fling with velocityX 200 leaves the popup flag set, while one with -500 clears it.
        OrderPopupState.isShowing = true
        FlingDetectorListener().onFling(null, up(400f), 200f, 0f)
        assertTrue(OrderPopupState.isShowing)
        FlingDetectorListener().onFling(null, up(400f), -500f, 0f)
        assertFalse(OrderPopupState.isShowing)
        val popup = FavoriteForSaleBanner()
        // onDown returns true, so the detector reports a down as handled, and onTouch passes that
        // back.
        popup.mDetector = GestureDetector(ctx, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true
        })
        assertTrue(TouchListenerAdapter(0, popup).onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)))
        // Two taps in 300 ms make one double tap; a third later does not.
        var doubles = 0
        val tracker = DoubleTapTracker { doubles++ }
        // After each tap lastTapTime is moved back by 0, 400 and then 800 ms, so the second tap
        // pairs with the first while the third sees its previous tap 400 ms back.
        repeat(3) {
            TouchListenerAdapter(2, tracker).onTouch(null, up(0f))
            tracker.lastTapTime -= 400L * it
        }
        assertEquals(1, doubles)
        val got = mutableListOf<Any?>()
        // Its listeners append to got, so the forwarded calls can be checked in order.
        val owner = FeedAdapter().apply {
            origin = "Screen_Discover"
            itemListener = ItemListener { item, origin -> got.addAll(listOf(item, origin)) }
            eventCallback = callbacks.ItemCallback { got.add(it) }
        }
        val item = BasicItem()
        val event = app.events.ActionEvent {}
        // Kind 0 hands an item to itemListener together with the adapter's origin; kind 1 hands an
        // event to eventCallback.
        ViewListenerForwarder(owner, 0).onItem(item)
        ViewListenerForwarder(owner, 1).onItem(event)
        assertEquals(listOf(item, "Screen_Discover", event), got)
        // HandlerFactory's handler runs on the main looper.
        assertEquals(Looper.getMainLooper(), HandlerFactory().looper)
    }
}
