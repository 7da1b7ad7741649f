/*
 * Lists stores in a recycler view fed by the hiddenItems flow of HiddenStoresViewModel. onCreate
 * builds a Binding, which is a frame holding the list under a hidden spinner. It then attaches the
 * adapter, sets the frame as content and collects the flow in the lifecycle scope. Each non-null
 * emission replaces all of the adapter's items, redraws them, hides the spinner and shows the
 * list.
 */
package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.BasicItem
import hiddenstores.HiddenStoresAdapter
import hiddenstores.HiddenStoresViewModel
import kotlinx.coroutines.launch
import lambda.dispatch.DispatchingLambda

/** The stores the user has unlocked; each can be hidden from them again. */
class HiddenStoresActivity : FragmentActivity() {
    class Binding(context: Context) {
        val loadingView = TGTGLoadingView(context).apply { visibility = View.GONE }
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        /**
         * The loading view is added last, so it draws above the list whenever it is visible.
         */
        val root = FrameLayout(context).apply { addView(recyclerView); addView(loadingView) }
    }

    lateinit var binding: Binding
    val adapter = HiddenStoresAdapter()
    private val viewModel: HiddenStoresViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(this)
        binding.recyclerView.adapter = adapter
        setContentView(binding.root)
        lifecycleScope.launch {
            // A null emission returns early and leaves the previous list on screen unchanged.
            viewModel.hiddenItems.collect { items ->
                items ?: return@collect
                adapter.items.run { clear(); addAll(items) }
                // The items were replaced as a whole rather than edited one at a time, so the
                // whole list is redrawn.
                adapter.notifyDataSetChanged()
                binding.loadingView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    fun getHiddenStoresViewModel() = viewModel

    /**
     * Passes the item to a DispatchingLambda built with 13 and invokes it.
     */
    fun unhide(item: BasicItem) = DispatchingLambda(13, this, item)()
}
