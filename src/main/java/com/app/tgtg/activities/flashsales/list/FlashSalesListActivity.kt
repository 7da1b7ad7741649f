/*
 * A tapped flash sales item goes to DispatchingLambda case 0 with a FlashSalesHandler for this
 * activity; credentialStore is lateinit, so reading it before it is set throws.
 */
package com.app.tgtg.activities.flashsales.list

import app.badges.BaseInjectedActivity
import app.stores.CredentialStore
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import lambda.dispatch.DispatchingLambda
import lambda.dispatch.FlashSalesHandler

class FlashSalesListActivity : BaseInjectedActivity(6) {
    lateinit var credentialStore: CredentialStore

    fun onItemClick(item: FlashSalesItem) = DispatchingLambda(0, FlashSalesHandler(this), item)()
}
