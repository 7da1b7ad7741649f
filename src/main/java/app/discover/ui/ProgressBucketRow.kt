/*
 * Progress row that shows a bucket's title and subtext and animates its bar upward from 50. The
 * row's useMaxTarget flag sets the end value to 100 or 85. The bar starts at 50 when the view is
 * inflated, and each setDiscoverRow starts a new 800 ms animation after a 300 ms delay.
 */
package app.discover.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.ProgressRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import databinding.HomeProgressBucketBinding

class ProgressBucketRow(context: Context) : DiscoverRowView<ProgressRow>(context) {

    private val binding: HomeProgressBucketBinding

    private lateinit var bucket: DiscoverBucket
    private var useMaxTarget = false

    private val minProgress = 50
    private val midProgress = 85
    private val maxProgress = 100

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = HomeProgressBucketBinding.inflate(layoutInflater, this, true)
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // DEFAULT_VALUE is 0, so the bar shows minProgress until an animation runs.
        binding.homeProgressBar.progress =
            DEFAULT_VALUE + minProgress
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is ProgressRow) return
        bucket = discoverRow.bucket
        useMaxTarget = discoverRow.useMaxTarget
        binding.homeBucketTitle.text = bucket.title
        binding.homeBucketSubtext.text = bucket.subtext

        // With useMaxTarget false the bar animates from 50 to 85, and with it true from 50 to 100.
        ValueAnimator.ofInt(minProgress, if (useMaxTarget) maxProgress else midProgress).apply {
            addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Int
                // animatedValue is typed as Any, hence the cast; the same DEFAULT_VALUE offset is
                // added as in init.
                binding.homeProgressBar.progress = DEFAULT_VALUE + progress
            }
            startDelay = 300
            duration = 800
            start()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
