// Placeholder with the constructor the app's DI calls, until the invitations (issue 7) class replaces it.
package app.invitation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.*
import app.theme.ThemeManager
import app.tracking.EventTrackingManager
import repository.UserPreferences

class HomeFeedViewModel(savedStateHandle: SavedStateHandle, ratingRepository: RatingRepository, userRepository: UserPreferences, invitationRepository: InvitationRepository, eventTrackingManager: EventTrackingManager, apiClientProvider: ApiClientProvider, themeManager: ThemeManager, appLinks: AppLinks, settingsStore: SettingsStore, logManager: LogManager) : ViewModel()
