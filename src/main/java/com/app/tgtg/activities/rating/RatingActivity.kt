package com.app.tgtg.activities.rating

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.s0_2
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.core.CoreService
import app.di.ActivityComponent
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.launch

/** Rates an order: rating_graph's screens for the order whose id the intent gives (EXTRA_ORDER_ID). */
class RatingActivity : BaseActivity() {
    val viewModel: RatingViewModel by viewModels()

    // Fields are injected once the context is there, as in the app's other activities.
    init {
        s0_2.v(this, 29)
    }

    override fun injectMembers() {
        coreService = (generatedComponent() as ActivityComponent).appComponent.coreServiceProvider.get() as CoreService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its screens back from the saved state.
        if (savedInstanceState != null) return
        lifecycleScope.launch {
            // The questions name the store, so they show once the order is loaded.
            if (viewModel.loadOrder(intent.getStringExtra(MainActivity.EXTRA_ORDER_ID)!!)) {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, NavHostFragment.create(R.xml.rating_graph)).commit()
            }
        }
    }
}
