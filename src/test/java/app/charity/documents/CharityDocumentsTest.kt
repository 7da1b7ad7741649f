/*
 * Tests the charity document screen under Robolectric, opened with intent extras holding either an
 * image URL or a document type and order id. Downloads and file lookups run in the background, so
 * tests sleep and idle the main looper until a result is posted, for at most 5 seconds. A pickup
 * document is found in the app's external Documents folder as Charity_ followed by the order id.
 * Every Timber tree is removed after each test.
 */
package app.charity.documents

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.util.Log
import com.app.tgtg.R
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.Serializable
import java.net.InetSocketAddress
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CharityDocumentsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the context for the folder again.
     */
    private val documents get() = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

    @After
    fun uproot() = Timber.uprootAll()

    /**
     * Puts each pair into the intent as a Serializable extra and drives the activity through
     * setup.
     */
    private fun open(vararg extras: Pair<String, Serializable>) = Robolectric.buildActivity(
        CharityDocumentsActivity::class.java,
        Intent(context, CharityDocumentsActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } },
    ).setup().get()

    // Runs the main looper until the background work has posted its result.
    private fun idleUntil(done: () -> Boolean) {
        // Stops after 5 seconds without failing; the assertions that follow catch a timeout.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun urlShowsItsImage() {
        // A 3x2 PNG, served from this machine.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==")
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Answers with status 200, the PNG's exact length and its bytes.
            createContext("/doc.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
            start()
        }
        try {
            val image = open("URL" to "http://127.0.0.1:${server.address.port}/doc.png").binding.documentImage
            idleUntil { image.drawable != null }
            val bitmap = (image.drawable as BitmapDrawable).bitmap
            // The shown bitmap keeps the image's 3 by 2 size.
            assertEquals(3 to 2, bitmap.width to bitmap.height)
        } finally {
            // stop(0) closes the server at once, also when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun findFileLooksInTheTypesFolder() {
        // The pickup document for order 42 is the file Charity_42; order 7 has none, so findFile
        // gives null.
        val file = File(documents, "Charity_42").apply { writeText("%PDF-1.4") }
        val repository = CharityRepository(context)
        assertEquals(file, repository.findFile(DocumentType.PICKUP_DOCUMENT, "42"))
        assertNull(repository.findFile(DocumentType.PICKUP_DOCUMENT, "7"))
    }

    @Test
    fun downloadedPdfGoesToTheRendererAndPdfLiveIsShown() {
        // A one-page PDF whose page box is 200 by 100.
        File(documents, "Charity_42").writeText(
            "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
                "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF",
        )
        // Robolectric has no PdfRenderer: the render fails inside it, so the run stops there.
        var failure: Throwable? = null
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // The render failure surfaces as an uncaught exception on the main thread, so a temporary
        // handler records it and the old one is restored in finally.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> failure = e }
        val activity = try {
            open("TYPE" to DocumentType.PICKUP_DOCUMENT, "ORDER_ID" to "42").also { idleUntil { failure != null } }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // The failure came from inside PdfRenderer, so the file was found and handed to the
        // renderer, and no error was posted.
        assertTrue(failure!!.stackTrace.any { it.className == "android.graphics.pdf.PdfRenderer" })
        assertNull(activity.viewModel.errorLive.value)

        // What the render posts is what the screen shows.
        val page = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Posting a bitmap to pdfLive puts that same bitmap into the image view.
        activity.viewModel.pdfLive.value = page
        assertSame(page, (activity.binding.documentImage.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun missingFileShowsTheErrorToastLogsAndLeaves() {
        // Order 7 has no file, so the screen posts a No such file error, shows the
        // unexpected-error toast and finishes.
        val activity = open("TYPE" to DocumentType.PICKUP_DOCUMENT, "ORDER_ID" to "7")
        assertEquals("No such file", activity.viewModel.errorLive.value?.message)
        assertEquals(context.getString(R.string.unexpected_error), ShadowToast.getTextOfLatestToast())
        // Through the tree the app's start plants.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && "No such file" in it.msg })
        assertTrue(activity.isFinishing)
    }
}
