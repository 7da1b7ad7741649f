/*
 * A ViewModel taking user preferences and event tracking that declares nothing else.
 */
package files

import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class FileViewModel(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
