package com.app.tgtg.activities.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.badges.BaseInjectedActivity
import app.discover.FragmentDiscover
import app.orderpopup.ActiveOrderBanner
import app.stores.PreferenceStore
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.Order
import databinding.MainViewBinding
import kotlinx.coroutines.launch
import lambda.dispatch.DispatchingLambda
import mainscreen.BannerManager
import mainscreen.MainNavigator
import mainscreen.MainViewModel
import orderbanner.OrderBanner
import orderbanner.RefreshBanner
import orderbanner.SharedOrderBanner

/**
 * The main screen: its banner shows the user's active orders, and a tap on it opens the first (through
 * its invitation when it was shared with the user).
 */
class MainActivity : BaseInjectedActivity(17) {
    lateinit var preferenceStore: PreferenceStore

    lateinit var binding: MainViewBinding

    val navigator = MainNavigator(this)
    val bannerManager = BannerManager()

    /** The screen whose banner shows, once it does. */
    var bannerBinding: MainViewBinding? = null

    private val viewModel: MainViewModel by viewModels()

    fun getMainViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The discover feed is the main screen's content.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(binding.fragmentMain.id, FragmentDiscover()).commit()
        // The banner shows the view model's active orders, again each time they are reloaded.
        lifecycleScope.launch { viewModel.activeOrders.collect(::showActiveOrders) }
    }

    // Orders without both ends of a pickup interval can't be worded, so the banner leaves them out.
    private fun showActiveOrders(active: List<Order>) {
        val orders = active.filter { it.pickupInterval?.intervalStart != null && it.pickupInterval.intervalEnd != null }
        if (orders.isEmpty()) return bannerManager.hide(binding)
        ActiveOrderBanner(orders, null).apply {
            bind(binding)
            bannerBinding = binding
            val tap = if (orders[0].invitationId != null) DispatchingLambda(6, SharedOrderBanner(orders[0]), this@MainActivity)
            else DispatchingLambda(4, OrderBanner(orders[0]), this@MainActivity)
            showAlert(binding, BANNER_DELAY, { tap() }, null)
        }
    }

    /** Tracks the first of the orders. */
    fun trackFirstOrder(orders: List<BriefOrder>) = DispatchingLambda(3, this, orders)()

    fun onRefreshBannerClick(banner: RefreshBanner) = DispatchingLambda(5, banner, this)()

    companion object {
        // Read as the order screen's saved state, under the name claimInvitation reads.
        const val EXTRA_ORDER_ID = "ORDERID"
        const val EXTRA_INVITATION_ID = "invitationId"

        // The banner shows once the screen has settled.
        const val BANNER_DELAY = 1000
    }
}
