package chat

import androidx.lifecycle.ViewModel
import app.di.AccountRepository
import app.di.AnalyticsTracker
import app.di.DispatchScheduler
import app.tracking.EventTrackingManager

class ChatViewModel(analyticsTracker: AnalyticsTracker, accountRepository: AccountRepository, eventTrackingManager: EventTrackingManager, dispatchScheduler: DispatchScheduler) : ViewModel()
