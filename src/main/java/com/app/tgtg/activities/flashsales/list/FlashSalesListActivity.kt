package com.app.tgtg.activities.flashsales.list

import app.badges.BaseInjectedActivity
import app.stores.CredentialStore

class FlashSalesListActivity : BaseInjectedActivity(6) {
    lateinit var credentialStore: CredentialStore
}
