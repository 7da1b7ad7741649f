/*
 * A bodiless ViewModel taking the stored-user preferences, an API client provider and event
 * tracking.
 */
package stats

import androidx.lifecycle.ViewModel
import app.di.ApiClientProvider
import app.tracking.EventTrackingManager
import repository.UserPreferences

class StatsViewModel(userRepository: UserPreferences, apiClientProvider: ApiClientProvider, eventTrackingManager: EventTrackingManager) : ViewModel()
