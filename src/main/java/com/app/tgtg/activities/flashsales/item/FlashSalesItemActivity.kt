package com.app.tgtg.activities.flashsales.item

import androidx.activity.ComponentActivity

/** A flash sale item's screen, opened with the item's id ("itemId"). */
class FlashSalesItemActivity : ComponentActivity()
