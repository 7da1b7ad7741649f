/*
 * A ViewModel subclass taking user preferences and event tracking, with no members of its own.
 */
package feed

import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class FeedRepository(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
