package com.app.tgtg.activities.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.badges.BaseInjectedActivity
import app.discover.FragmentDiscover
import app.orderpopup.ActiveOrderBanner
import app.stores.PreferenceStore
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import databinding.MainViewBinding
import kotlinx.coroutines.launch

/** The main screen: its banner shows the user's active orders, and a tap on it opens the first. */
class MainActivity : BaseInjectedActivity(17) {
    lateinit var preferenceStore: PreferenceStore

    lateinit var binding: MainViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The discover feed is the main screen's content.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(binding.fragmentMain.id, FragmentDiscover()).commit()
        lifecycleScope.launch { showActiveOrders() }
    }

    // Orders without both ends of a pickup interval can't be worded, so the banner leaves them out.
    private suspend fun showActiveOrders() {
        val orders = ApiClient.create().getActiveOrders(ListActiveOrdersRequest()).getOrNull()?.orders
            ?.filter { it.pickupInterval?.intervalStart != null && it.pickupInterval.intervalEnd != null }
        if (orders.isNullOrEmpty()) return
        ActiveOrderBanner(orders, null).apply {
            bind(binding)
            showAlert(binding, BANNER_DELAY, { openOrder(orders[0]) }, null)
        }
    }

    /** Opens the order's screen for its type; an order without one is a MAGICBAG order. */
    fun openOrder(order: Order) {
        val screen = when (order.orderType ?: OrderType.MAGICBAG) {
            OrderType.MANUFACTURER -> "com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity"
            OrderType.CHARITY -> "com.app.tgtg.activities.orderview.charity.CharityOrderActivity"
            OrderType.MAGICBAG, OrderType.FLASH_SALES -> "com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity"
        }
        startActivity(Intent().setClassName(this, screen).putExtra(EXTRA_ORDER_ID, order.orderId))
    }

    companion object {
        const val EXTRA_ORDER_ID = "orderId"

        // The banner shows once the screen has settled.
        const val BANNER_DELAY = 1000
    }
}
