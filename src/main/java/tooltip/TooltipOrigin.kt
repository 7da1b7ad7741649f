/*
 * A ViewModel with no body, taking the stored-user preferences and event tracking.
 */
package tooltip

import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import repository.UserPreferences

class TooltipOrigin(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel()
