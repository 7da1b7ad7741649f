package com.app.tgtg.activities.itemview

import androidx.activity.ComponentActivity

/** An item's detail screen, opened with the item's id ("itemId"). */
class ItemViewActivity : ComponentActivity()
