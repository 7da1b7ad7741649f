/*
 * Text row that writes a bucket's title, subtext and button label into its views and sends button
 * clicks to the delivery handler. The optional spacer decides whether the extra title line is
 * shown.
 */
package app.discover.ui

import android.content.Context
import androidx.core.view.isVisible
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.TextRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import databinding.HomeBucketBinding
import extensions.onclickWithTracking

class TextBucketRow(context: Context) : DiscoverRowView<TextRow>(context) {

    lateinit var binding: HomeBucketBinding

    private lateinit var bucket: DiscoverBucket

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is TextRow) return
        bucket = discoverRow.bucket
        // The bucket's title goes into the view named subtext, and its subtext goes into the text
        // view.
        binding.homeBucketSubtext.text = bucket.title
        binding.homeBucketText.text = bucket.subtext

        binding.toDeliveryBtn.text = bucket.button

        // A row without a spacer hides the title a recycled row may still show.
        if (bucket.spacer != null) {
            binding.bagsWithinTitle.isVisible = true
            binding.homeBucketTitle.text = bucket.spacer
        } else {
            binding.bagsWithinTitle.isVisible = false
        }

        onclickWithTracking(binding.toDeliveryBtn) {
            // The handler receives this row as its view.
            BucketToDeliveryHandler(this).invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
