/*
 * ViewModel constructed with an AnalyticsTracker and the user's preferences.
 */
package contacts

import androidx.lifecycle.ViewModel
import app.di.AnalyticsTracker
import repository.UserPreferences

class ContactRepository(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences) : ViewModel()
