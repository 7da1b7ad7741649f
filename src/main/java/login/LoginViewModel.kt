/*
 * A ViewModel given analytics, event tracking, saved state, the account repository and the
 * credential store. It defines no members.
 */
package login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.stores.CredentialStore
import app.tracking.EventTrackingManager

class LoginViewModel(analyticsTracker: AnalyticsTracker, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle, accountRepository: AccountRepository, credentialStore: CredentialStore) : ViewModel()
