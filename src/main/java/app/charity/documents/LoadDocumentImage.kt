/*
 * Renders the PDF on the IO dispatcher. A null file sets an error instead, which must happen on
 * the main thread.
 */
package app.charity.documents

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CharityDocumentsViewModel.loadDocumentImage(file: File?) = file?.let {
    withContext(Dispatchers.IO) {
        renderPdfPage(it.path)
    }
} ?: errorLive.setValue(Exception("No such file"))
