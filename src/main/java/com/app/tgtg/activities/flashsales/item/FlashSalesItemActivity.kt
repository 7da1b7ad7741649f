package com.app.tgtg.activities.flashsales.item

import app.badges.BaseInjectedActivity

class FlashSalesItemActivity : BaseInjectedActivity(5)
