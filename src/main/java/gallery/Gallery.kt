/*
 * Declares two ViewModels that only receive dependencies through their constructors and add no
 * members.
 */
package gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.di.*
import app.stores.CredentialStore
import app.tracking.EventTrackingManager
import repository.UserPreferences

/**
 * This one gets both an ApiService and an ApiClientProvider, alongside the user, account and
 * tracking services.
 */
class GalleryViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, userManager: UserManager, eventTrackingManager: EventTrackingManager, accountRepository: AccountRepository, apiService: ApiService, apiClientProvider: ApiClientProvider) : ViewModel()

/**
 * This one takes saved state and credentials in addition to the account, user and tracking
 * services.
 */
class FavoritesViewModel(analyticsTracker: AnalyticsTracker, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle, userManager: UserManager, accountRepository: AccountRepository, credentialStore: CredentialStore, apiClientProvider: ApiClientProvider) : ViewModel()
