/*
 * Holds four view bindings for discover-screen rows. Each wraps an inflated root and looks up its
 * child views by id when its properties are initialized. All four companion inflate methods use
 * one private helper. The helper inflates against parent without attaching and then adds the view
 * only when attachToParent is true. Because the constructors are public, a caller can also wrap a
 * view that is already inflated, provided it contains every id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.app.tgtg.R

// View bindings of the discover screen's bucket rows, written as the view binding generator would.

private fun inflate(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attachToParent) parent!!.addView(it) }

/**
 * Binding for home_bucket: title, subtext and body text views, a bags-within title view and a
 * delivery button.
 */
class HomeBucketBinding(val root: View) {
    /**
     * Each property calls findViewById once in its initializer, in declaration order. A missing id
     * fails the non-null check, so construction throws rather than leaving null for later.
     */
    val homeBucketTitle: TextView = root.findViewById(R.id.homeBucketTitle)
    val homeBucketSubtext: TextView = root.findViewById(R.id.homeBucketSubtext)
    val homeBucketText: TextView = root.findViewById(R.id.homeBucketText)
    /**
     * Typed only as View, so callers get no TextView methods on it.
     */
    val bagsWithinTitle: View = root.findViewById(R.id.bagsWithinTitle)
    val toDeliveryBtn: TextView = root.findViewById(R.id.toDeliveryBtn)

    companion object {
        // @JvmStatic exposes inflate to Java as a static method. If attachToParent is true, parent
        // must be non-null, or the helper's parent!! throws NullPointerException.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeBucketBinding(inflate(inflater, R.layout.home_bucket, parent, attachToParent))
    }
}

/**
 * Binding for home_progress_bucket, with the same title and subtext ids as HomeBucketBinding plus
 * a ProgressBar.
 */
class HomeProgressBucketBinding(val root: View) {
    val homeBucketTitle: TextView = root.findViewById(R.id.homeBucketTitle)
    val homeBucketSubtext: TextView = root.findViewById(R.id.homeBucketSubtext)
    /**
     * Casting to ProgressBar fails at construction if the view with this id is another type.
     */
    val homeProgressBar: ProgressBar = root.findViewById(R.id.homeProgressBar)

    companion object {
        // Same attach rule as the other bindings: a null parent with attachToParent true throws.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeProgressBucketBinding(inflate(inflater, R.layout.home_progress_bucket, parent, attachToParent))
    }
}

/**
 * Binding for favorite_row, which exposes a single text view.
 */
class FavoriteRowBinding(val root: View) {
    val tvText: TextView = root.findViewById(R.id.tvText)

    companion object {
        // Pass attachToParent false when a RecyclerView or another adapter adds the row itself.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FavoriteRowBinding(inflate(inflater, R.layout.favorite_row, parent, attachToParent))
    }
}

/**
 * Binding for job_bucket: a title, body text and a close control.
 */
class JobBucketBinding(val root: View) {
    val bucketTitle: TextView = root.findViewById(R.id.bucketTitle)
    val bucketText: TextView = root.findViewById(R.id.bucketText)
    /**
     * Typed as plain View, so any view type carrying this id fits.
     */
    val closeBtn: View = root.findViewById(R.id.closeBtn)

    companion object {
        // Same attach rule applies: a null parent with attachToParent true throws.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            JobBucketBinding(inflate(inflater, R.layout.job_bucket, parent, attachToParent))
    }
}
