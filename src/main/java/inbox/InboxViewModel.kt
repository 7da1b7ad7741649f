/*
 * A ViewModel that takes ratings, user preferences and event tracking through its constructor and
 * declares no members.
 */
package inbox

import androidx.lifecycle.ViewModel
import app.di.RatingRepository
import app.tracking.EventTrackingManager
import repository.UserPreferences

class InboxViewModel(ratingRepository: RatingRepository, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
