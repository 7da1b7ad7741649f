package app.invitation

import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.flow.MutableStateFlow

/** The order the order screen shows. */
class OrderHolder {
    val order = MutableStateFlow<Order?>(null)
}
