package order

import androidx.lifecycle.ViewModel
import app.di.AccountRepository
import app.di.AnalyticsTracker
import app.di.ApiClientProvider
import app.di.DispatchScheduler
import app.di.ErrorReporter
import app.di.ItemRepository
import app.di.SyncRepository
import app.di.UserManager
import app.tracking.EventTrackingManager
import repository.UserPreferences

class OrderViewModel(analyticsTracker: AnalyticsTracker, eventTrackingManager: EventTrackingManager, userManager: UserManager, accountRepository: AccountRepository, itemRepository: ItemRepository, userRepository: UserPreferences, apiClientProvider: ApiClientProvider, syncRepository: SyncRepository, dispatchScheduler: DispatchScheduler, errorReporter: ErrorReporter) : ViewModel()
