/*
 * A ViewModel with no body, built from seven dependencies that include a SavedStateHandle; none is
 * declared val, so no member holds them.
 */
package notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.stores.CredentialStore
import app.tracking.EventTrackingManager

class NotificationViewModel(analyticsTracker: AnalyticsTracker, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle, userManager: UserManager, accountRepository: AccountRepository, credentialStore: CredentialStore, apiClientProvider: ApiClientProvider) : ViewModel()
