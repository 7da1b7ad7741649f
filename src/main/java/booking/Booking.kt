/*
 * Two view models with no members, built from injected services: the map one from user preferences
 * and an ad manager, and the booking one from eleven services.
 */
package booking

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import repository.UserPreferences

class MapViewModel(userRepository: UserPreferences, adManager: AdManager) : ViewModel()

/**
 * None of the eleven arguments is stored, since none is declared with val.
 */
class BookingViewModel(dataSource: DataSource, userRepository: UserPreferences, invitationRepository: InvitationRepository, userManager: UserManager, ratingRepository: RatingRepository, notificationManager: NotificationManager, apiClientProvider: ApiClientProvider, eventTrackingManager: EventTrackingManager, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, logManager: LogManager) : ViewModel()
