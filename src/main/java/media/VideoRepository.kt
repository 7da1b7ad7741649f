/*
 * A ViewModel constructed with user preferences, a download manager, ratings, event tracking and a
 * preference store. It declares nothing else.
 */
package media

import androidx.lifecycle.ViewModel
import app.di.*
import app.stores.PreferenceStore
import app.tracking.EventTrackingManager
import repository.UserPreferences

class VideoRepository(userRepository: UserPreferences, downloadManager: DownloadManager, ratingRepository: RatingRepository, eventTrackingManager: EventTrackingManager, preferenceStore: PreferenceStore) : ViewModel()
