package notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AccountRepository
import app.di.AnalyticsTracker
import app.di.ApiClientProvider
import app.di.UserManager
import app.stores.CredentialStore
import app.tracking.EventTrackingManager

class NotificationViewModel(analyticsTracker: AnalyticsTracker, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle, userManager: UserManager, accountRepository: AccountRepository, credentialStore: CredentialStore, apiClientProvider: ApiClientProvider) : ViewModel()
