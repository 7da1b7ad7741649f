/*
 * A tapped favorite goes to DispatchingLambda with case 1 and the open lambda, which hands the
 * item and true to FlashSalesHandler.onItemSelected.
 */
package com.app.tgtg.activities.flashsales.favorites

import app.badges.BaseInjectedActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import lambda.dispatch.DispatchingLambda
import lambda.dispatch.FlashSalesHandler

class FlashSalesFavoritesListActivity : BaseInjectedActivity(4) {
    private val open = { item: FlashSalesItem -> FlashSalesHandler.onItemSelected(FlashSalesHandler(this), item, true) }

    fun onItemClick(item: FlashSalesItem) = DispatchingLambda(1, open, item)()
}
