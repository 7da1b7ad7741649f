// Placeholder with the constructor the app's DI calls, until the banners (issue 9) class replaces it.
package app.item.view

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class MessageViewModel(analyticsTracker: AnalyticsTracker, syncRepository: SyncRepository, accountRepository: AccountRepository, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, dispatchScheduler: DispatchScheduler) : ViewModel()
