/*
 * A view model with no members: its six constructor arguments, from tracking to scheduling, are
 * plain parameters rather than stored properties.
 */
package app.item.view

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class MessageViewModel(analyticsTracker: AnalyticsTracker, syncRepository: SyncRepository, accountRepository: AccountRepository, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, dispatchScheduler: DispatchScheduler) : ViewModel()
