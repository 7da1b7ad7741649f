/*
 * A view model with no members whose four constructor arguments, from the user manager to the
 * notification manager, are plain parameters and not kept.
 */
package alerts

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class NotificationHelper(userManager: UserManager, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, notificationManager: NotificationManager) : ViewModel()
