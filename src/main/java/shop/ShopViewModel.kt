package shop

import androidx.lifecycle.ViewModel
import app.di.AnalyticsTracker
import app.di.ApiClientProvider
import app.di.AppConfig
import app.di.DispatchScheduler
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ShopViewModel(userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, appConfig: AppConfig, dispatchScheduler: DispatchScheduler, analyticsTracker: AnalyticsTracker, apiClientProvider: ApiClientProvider) : ViewModel()
