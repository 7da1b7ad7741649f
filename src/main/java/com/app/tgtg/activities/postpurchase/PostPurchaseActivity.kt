/*
 * Closes the post-purchase screen when an event arrives. When the event is OpenOrder, handleEvent
 * first opens that order as a MAGICBAG order through a new MainNavigator. onEvent hands the event
 * to a DispatchingLambda built with 10 and invokes it at once.
 */
package com.app.tgtg.activities.postpurchase

import app.badges.BaseInjectedActivity
import com.app.tgtg.model.remote.order.OrderType
import lambda.dispatch.DispatchingLambda
import mainscreen.MainNavigator
import purchase.PostPurchaseEvent

class PostPurchaseActivity : BaseInjectedActivity(23) {
    fun onEvent(event: PostPurchaseEvent) = DispatchingLambda(10, this, event)()

    companion object {
        /** The screen closes either way; an order to open shows in its place. */
        fun handleEvent(activity: PostPurchaseActivity, event: PostPurchaseEvent) {
            if (event is PostPurchaseEvent.OpenOrder) MainNavigator.openOrder(MainNavigator(activity), event.orderId, null, OrderType.MAGICBAG, 2)
            // This runs after any order has been opened, so the screen closes whatever the event
            // was.
            activity.finish()
        }
    }
}
