/*
 * A view model with no members, built from four injected services that it does not keep.
 */
package chat

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager

class ChatViewModel(analyticsTracker: AnalyticsTracker, accountRepository: AccountRepository, eventTrackingManager: EventTrackingManager, dispatchScheduler: DispatchScheduler) : ViewModel()
