/*
 * Job row that shows the bucket's job headline and context, opens the careers link when the app
 * settings carry one, and removes itself through the callback passed at construction. The layout
 * is inflated in init. The careers click listener is set on every attach, and the close-button
 * listener is set on every setDiscoverRow.
 */
package app.discover.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.item.view.CareersLinkHandler
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.JobRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import databinding.JobBucketBinding
import extensions.onclickWithTracking

class JobBucketRow(context: Context, removeSelfFromParent: (view: DiscoverRowView<*>) -> Unit) :
    DiscoverRowView<JobRow>(context) {

    private val onRemove: (view: DiscoverRowView<*>) -> Unit = removeSelfFromParent

    /**
     * Resolved lazily from the hosting activity, so context must be a FragmentActivity, and the
     * ViewModel belongs to that activity's scope.
     */
    private val viewModel: BucketViewModel by lazy { (context as FragmentActivity).viewModels<BucketViewModel>().value }

    var binding: JobBucketBinding

    private lateinit var selectedRow: DiscoverRow
    private lateinit var bucket: DiscoverBucket

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = JobBucketBinding.inflate(layoutInflater, this, true)
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a careers URL no click handler is set on the row here.
        viewModel.userRepository.getAppSettings().careersUrl?.let { url ->
            onclickWithTracking(this) {
                CareersLinkHandler(this, url).invoke()
            }
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is JobRow) return
        selectedRow = discoverRow
        bucket = discoverRow.bucket
        binding.bucketText.text = bucket.jobContext
        binding.bucketTitle.text = bucket.jobHeadline

        onclickWithTracking(binding.closeBtn) {
            // Passes the row itself so that the parent knows which view to drop.
            onRemove.invoke(this)
        }
    }
}
