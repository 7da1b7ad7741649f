package support

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.tracking.EventTrackingManager
import kotlinx.coroutines.flow.MutableStateFlow
import repository.UserPreferences

class SupportViewModel(savedStateHandle: SavedStateHandle, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager) : ViewModel() {
    /** The support request the backend last confirmed. */
    val confirmedRequestId = MutableStateFlow<String?>(null)

    /** On from a request's start until the backend has answered it, whatever the answer. */
    val loading = MutableStateFlow(false)
}
