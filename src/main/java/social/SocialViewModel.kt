package social

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ApiClientProvider
import app.di.RatingRepository
import app.tracking.EventTrackingManager

class SocialViewModel(savedStateHandle: SavedStateHandle, ratingRepository: RatingRepository, apiClientProvider: ApiClientProvider, eventTrackingManager: EventTrackingManager) : ViewModel()
