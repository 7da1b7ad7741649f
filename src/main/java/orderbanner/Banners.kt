package orderbanner

import com.app.tgtg.model.remote.order.Order

/** The banner of one of the user's active orders; a tap opens it. */
class OrderBanner(val order: Order)

/** The banner of an order shared with the user; a tap opens it through its invitation. */
class SharedOrderBanner(val order: Order)

/** The banner that offers to refresh the home screen; it does nothing while disabled. */
class RefreshBanner(val enabled: Boolean)
