/*
 * A view model with no members, built from an item repository and a tracker.
 */
package calendar

import androidx.lifecycle.ViewModel
import app.di.ItemRepository
import app.tracking.EventTrackingManager

class CalendarRepository(itemRepository: ItemRepository, eventTrackingManager: EventTrackingManager) : ViewModel()
