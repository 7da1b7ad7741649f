/*
 * A ViewModel constructed with saved state, the rating and charity repositories, user preferences,
 * event tracking and the API service. It defines no properties or methods.
 */
package events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.charity.documents.CharityRepository
import app.di.RatingRepository
import app.tracking.EventTrackingManager
import repository.UserPreferences

class EventViewModel(savedStateHandle: SavedStateHandle, ratingRepository: RatingRepository, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, apiService: ApiService, charityRepository: CharityRepository) : ViewModel()
