package mainscreen

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.di.apiService
import app.di.AnalyticsTracker
import app.di.OrderTypeMapping
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import databinding.MainViewBinding
import kotlinx.coroutines.flow.MutableStateFlow

/** Opens the main screen's destinations. */
class MainNavigator(private val activity: FragmentActivity) {
    /** The fragment the main screen shows. */
    fun currentFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)

    companion object {
        /**
         * Opens the order's screen for its type, by its id or, for an order shared with the user, its
         * invitation's; defaults marks the ids left out (null).
         */
        fun openOrder(navigator: MainNavigator, orderId: String?, invitationId: String?, type: OrderType, @Suppress("UNUSED_PARAMETER") defaults: Int) {
            val screen = when (OrderTypeMapping.`$EnumSwitchMapping$0`[type.ordinal]) {
                1 -> ManufacturerOrderActivity::class.java
                4 -> CharityOrderActivity::class.java
                else -> SurpriseBagOrderActivity::class.java
            }
            val intent = Intent(navigator.activity, screen).putExtra(MainActivity.EXTRA_ORDER_ID, orderId)
            navigator.activity.startActivity(intent.putExtra(MainActivity.EXTRA_INVITATION_ID, invitationId))
        }
    }
}

/** Hides the main screen's order banner. */
class BannerManager {
    fun hide(binding: MainViewBinding) {
        binding.alertBanner.visibility = View.GONE
    }
}

/** The main screen's active orders, loaded when it is first made and again by RefreshJob. */
class MainViewModel : ViewModel() {
    val analytics = AnalyticsTracker()
    val activeOrders = MutableStateFlow<List<Order>>(emptyList())

    init {
        G7.o_2.s(l1.b_2.c0(this), null, null, RefreshJob(this, null), 3)
    }
}

/** Loads the active orders again; a failed load keeps those there were. */
class RefreshJob(private val viewModel: MainViewModel, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() {
        apiService().getActiveOrders(ListActiveOrdersRequest()).onSuccess { viewModel.activeOrders.value = it.orders }
    }
}
