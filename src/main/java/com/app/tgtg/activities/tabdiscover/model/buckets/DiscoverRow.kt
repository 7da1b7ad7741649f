package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** One row of the discover screen. */
abstract class DiscoverRow {
    open fun isManufacturer() = false
}

class TextRow(val bucket: DiscoverBucket) : DiscoverRow()

/** useMaxTarget: the bar fills up completely. */
class ProgressRow(val bucket: DiscoverBucket, val useMaxTarget: Boolean) : DiscoverRow()

class HighlightRow(val bags: Int, val packs: Int) : DiscoverRow()

class JobRow(val bucket: DiscoverBucket) : DiscoverRow()
