/*
 * A bodiless ViewModel built from six dependencies: stored-user preferences, tracking, config,
 * dispatch scheduling, analytics and an API client provider.
 */
package shop

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ShopViewModel(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, appConfig: AppConfig, dispatchScheduler: DispatchScheduler, analyticsTracker: AnalyticsTracker, apiClientProvider: ApiClientProvider) : ViewModel()
