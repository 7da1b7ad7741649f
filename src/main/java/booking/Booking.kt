package booking

import androidx.lifecycle.ViewModel
import app.di.AdManager
import app.di.ApiClientProvider
import app.di.DataSource
import app.di.DispatchScheduler
import app.di.InvitationRepository
import app.di.ItemRepository
import app.di.LogManager
import app.di.NotificationManager
import app.di.RatingRepository
import app.di.UserManager
import app.tracking.EventTrackingManager
import repository.UserPreferences

class MapViewModel(userRepository: UserPreferences, adManager: AdManager) : ViewModel()

class BookingViewModel(dataSource: DataSource, userRepository: UserPreferences, invitationRepository: InvitationRepository, userManager: UserManager, ratingRepository: RatingRepository, notificationManager: NotificationManager, apiClientProvider: ApiClientProvider, eventTrackingManager: EventTrackingManager, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, logManager: LogManager) : ViewModel()
