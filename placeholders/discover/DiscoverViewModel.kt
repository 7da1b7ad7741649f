// Placeholder with the constructor the app's DI calls, until the discover feed (issue 10) class replaces it.
package discover

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class DiscoverViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, accountRepository: AccountRepository, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, apiClientProvider: ApiClientProvider) : ViewModel()
