package app.charity.documents

import android.os.Environment

/**
 * Passed to the documents screen in its extras; the directory picks the external files folder a
 * downloaded document is kept in.
 */
enum class DocumentType(val directory: String) {
    PICKUP_DOCUMENT(Environment.DIRECTORY_DOCUMENTS),
}
