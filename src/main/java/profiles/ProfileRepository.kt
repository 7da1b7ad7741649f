/*
 * A bodiless ViewModel taking the stored-user preferences and event tracking.
 */
package profiles

import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ProfileRepository(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
