package com.app.tgtg.activities.flashsales.favorites

import app.badges.BaseInjectedActivity

class FlashSalesFavoritesListActivity : BaseInjectedActivity(4)
