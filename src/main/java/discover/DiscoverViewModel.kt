package discover

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class DiscoverViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, accountRepository: AccountRepository, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, apiClientProvider: ApiClientProvider) : ViewModel()
