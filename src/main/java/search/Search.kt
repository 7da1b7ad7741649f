/*
 * Two bodiless ViewModels: SearchRepository, built from ten dependencies including location,
 * billing and the stored-user preferences, and SearchViewModel, which takes a CoroutineScope
 * alongside theme, config, tracking and a SavedStateHandle.
 */
package search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import kotlinx.coroutines.CoroutineScope
import repository.UserPreferences

/**
 * A ViewModel, despite the Repository in its name; none of its parameters is kept.
 */
class SearchRepository(userManager: UserManager, appConfig: AppConfig, userRepository: UserPreferences, dataSource: DataSource, themeStore: ThemeStore, accountRepository: AccountRepository, locationClient: LocationClient, eventTrackingManager: EventTrackingManager, billingManager: BillingManager, apiClientProvider: ApiClientProvider) : ViewModel()

class SearchViewModel(coroutineScope: CoroutineScope, themeStore: ThemeStore, appConfig: AppConfig, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle) : ViewModel()
