package com.app.tgtg.activities.itemview

import K4.DetailLoader
import app.badges.BaseInjectedActivity
import app.navigation.Navigator
import app.stores.CredentialStore
import app.stores.ItemStore

/**
 * An item's detail screen, opened with the item's id ("itemId"). It hosts the item's checkout, whose
 * view models read the whole item from the "item" extra.
 */
class ItemViewActivity : BaseInjectedActivity(9) {
    lateinit var credentialStore: CredentialStore
    lateinit var navigator: Navigator
    lateinit var itemStore: ItemStore
    lateinit var activityHelper: DetailLoader
}
