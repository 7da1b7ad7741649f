// Placeholder with what a tap on a row reads (its item), until the discover feed (issue 10) class replaces it.
package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.item.response.BasicItem

open class DiscoverRow(val item: BasicItem)
