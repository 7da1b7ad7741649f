/*
 * Predicate that keeps a discover row exactly when isManufacturer() returns true.
 */
package app.discover

import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow

object ManufacturerRowFilter : (DiscoverRow) -> Boolean {

    override fun invoke(p1: DiscoverRow): Boolean {
        return p1.isManufacturer()
    }
}
