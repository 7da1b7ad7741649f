/*
 * A bodiless ViewModel taking a ListingAdapter, the stored-user preferences, the user manager and
 * event tracking; none is kept.
 */
package subscription

import androidx.lifecycle.ViewModel
import app.di.UserManager
import app.tracking.EventTrackingManager
import data.ListingAdapter
import repository.UserPreferences

class SubscriptionViewModel(listingAdapter: ListingAdapter, userRepository: UserPreferences, userManager: UserManager, eventTrackingManager: EventTrackingManager) : ViewModel()
