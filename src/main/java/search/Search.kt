package search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AccountRepository
import app.di.ApiClientProvider
import app.di.AppConfig
import app.di.BillingManager
import app.di.DataSource
import app.di.LocationClient
import app.di.ThemeStore
import app.di.UserManager
import app.tracking.EventTrackingManager
import kotlinx.coroutines.CoroutineScope
import repository.UserPreferences

class SearchRepository(userManager: UserManager, appConfig: AppConfig, userRepository: UserPreferences, dataSource: DataSource, themeStore: ThemeStore, accountRepository: AccountRepository, locationClient: LocationClient, eventTrackingManager: EventTrackingManager, billingManager: BillingManager, apiClientProvider: ApiClientProvider) : ViewModel()

class SearchViewModel(coroutineScope: CoroutineScope, themeStore: ThemeStore, appConfig: AppConfig, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, savedStateHandle: SavedStateHandle) : ViewModel()
