package browse

import android.content.Intent
import androidx.fragment.app.Fragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import lambda.dispatch.DispatchingLambda

/** The map of stores; a tap on a marker opens what it stands for. */
class BrowseMapFragment : Fragment() {
    fun onMarkerClick(items: List<BasicItem>) = DispatchingLambda(7, items, this)()

    companion object {
        fun openItem(fragment: BrowseMapFragment, item: BasicItem) =
            fragment.startActivity(Intent(fragment.requireContext(), ItemViewActivity::class.java).putExtra("itemId", item.getInformation().itemId))
    }
}
