/*
 * A ViewModel with no body, built from ten dependencies, among them the item, account and sync
 * repositories, a dispatch scheduler and the stored-user preferences.
 */
package order

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

/**
 * None of the ten parameters is kept as a property.
 */
class OrderViewModel(analyticsTracker: AnalyticsTracker, eventTrackingManager: EventTrackingManager, userManager: UserManager, accountRepository: AccountRepository, itemRepository: ItemRepository, userRepository: UserPreferences, apiClientProvider: ApiClientProvider, syncRepository: SyncRepository, dispatchScheduler: DispatchScheduler, errorReporter: ErrorReporter) : ViewModel()
