/*
 * A bodiless ViewModel taking the stored-user preferences and event tracking.
 */
package video

import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class VideoViewModel(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
