package com.app.tgtg.activities.postpurchase

import app.badges.BaseInjectedActivity

class PostPurchaseActivity : BaseInjectedActivity(23)
