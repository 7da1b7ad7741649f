/*
 * Declares an activity on the injected base, passed 25, with a late-set CredentialStore and
 * ItemStore.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import app.badges.BaseInjectedActivity
import app.stores.CredentialStore
import app.stores.ItemStore

class BrowseBucketActivity : BaseInjectedActivity(25) {
    lateinit var credentialStore: CredentialStore
    lateinit var itemStore: ItemStore
}
