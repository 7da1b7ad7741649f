/*
 * A view model that keeps only its event tracker, as eventTracker, of its three constructor
 * arguments.
 */
package checkout

import androidx.lifecycle.ViewModel
import app.di.UserManager
import app.tracking.EventTrackingManager
import repository.UserPreferences

class CheckoutViewModel(userManager: UserManager, userRepository: UserPreferences, val eventTracker: EventTrackingManager) : ViewModel()
