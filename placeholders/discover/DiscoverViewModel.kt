// Placeholder with the constructor the app's DI calls, until the discover feed (issue 10) class replaces it.
package discover

import androidx.lifecycle.ViewModel
import app.di.AccountRepository
import app.di.AnalyticsTracker
import app.di.ApiClientProvider
import app.di.DispatchScheduler
import app.di.ItemRepository
import app.tracking.EventTrackingManager
import repository.UserPreferences

class DiscoverViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, accountRepository: AccountRepository, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, apiClientProvider: ApiClientProvider) : ViewModel()
