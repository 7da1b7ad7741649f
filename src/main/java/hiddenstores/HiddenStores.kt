package hiddenstores

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.di.apiService
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The items of the stores the user has unlocked; null until known. */
class HiddenStoresViewModel : ViewModel() {
    val hiddenItems = MutableStateFlow<List<BasicItem>?>(null)
}

/** Takes the item's store off the user's hidden stores; the backend answers with those left. */
class UnhideItemJob(private val viewModel: HiddenStoresViewModel, private val item: BasicItem, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        apiService().removeHiddenStore(RemoveHiddenStoreRequest(item.store.storeId)).onSuccess { viewModel.hiddenItems.value = it.items }
    }
}

/** One row per hidden store, named after it. */
class HiddenStoresAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<BasicItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].store.storeNameAndBranch
    }
}
