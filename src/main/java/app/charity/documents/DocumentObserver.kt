package app.charity.documents

import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.Observer
import com.app.tgtg.R
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import timber.log.Timber
import utils.ViewUtils

/**
 * Observes the document view model: [useCase] 0 receives an image URL,
 * 1 a rendered bitmap, any other value an error that closes the screen.
 */
class DocumentObserver<T> constructor(
    val activity: CharityDocumentsActivity,
    val useCase: Int,
) : Observer<T> {

    /**
     * The cast must match useCase: 0 needs a String URL, 1 a Bitmap, anything else a Throwable. A
     * mismatched value throws ClassCastException here.
     */
    override fun onChanged(value: T) {
        val activity = activity
        when (useCase) {
            0 -> {
                ViewUtils.loadImage(
                    value as String,
                    activity.binding.documentImage,
                )
            }
            1 -> {
                activity.binding.documentImage.setImageBitmap(value as Bitmap)
            }
            else -> {
                // Errors show a toast and log the throwable, then leave the screen through the
                // back dispatcher.
                Toast.makeText(activity, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
                Timber.e(value as Throwable)
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
