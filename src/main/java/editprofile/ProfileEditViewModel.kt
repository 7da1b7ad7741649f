/*
 * A ViewModel that takes saved state, the user and account services, charity documents,
 * credentials, the API client and tracking through its constructor. Its body declares no members
 * beyond ViewModel.
 */
package editprofile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.charity.documents.CharityRepository
import app.di.*
import app.stores.CredentialStore
import app.tracking.EventTrackingManager
import repository.UserPreferences

class ProfileEditViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle, userManager: UserManager, dispatchScheduler: DispatchScheduler, charityRepository: CharityRepository, apiClientProvider: ApiClientProvider, accountRepository: AccountRepository, credentialStore: CredentialStore) : ViewModel()
