/*
 * Looks up a stored charity document named Charity_ plus the order id (Charity_null for a null id)
 * under the type's external files directory, or returns null if it is absent.
 */
package app.charity.documents

import android.app.DownloadManager
import android.content.Context
import java.io.File

class CharityRepository(
    val context: Context,
) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun findFile(type: DocumentType, orderId: String?) = File(
        context.getExternalFilesDir(type.directory),
        "Charity_$orderId",
    ).takeIf(File::exists)
}
