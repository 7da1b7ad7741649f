package com.app.tgtg.activities.flashsales.item

import app.badges.BaseInjectedActivity

/** A flash sale item's screen, opened with the item's id ("itemId"). */
class FlashSalesItemActivity : BaseInjectedActivity(5)
