/*
 * Renders page 0 of a PDF into a bitmap of that page's size and publishes it through the view
 * model's PDF live data.
 */
package app.charity.documents

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CharityDocumentsViewModel.renderPdfPage(path: String) {
    val renderer = PdfRenderer(ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY))
    val page = renderer.openPage(0)
    // use closes the page before the renderer is closed below.
    val bitmap = page.use {
        val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill gives the page an opaque background under whatever render draws.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        bitmap
    }
    // Closing the renderer closes its file descriptor too.
    renderer.close()
    // setValue must run on the main thread, so the bitmap is handed back there.
    withContext(Dispatchers.Main) {
        pdfLive.setValue(bitmap)
    }
}
