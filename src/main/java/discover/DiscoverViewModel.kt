package discover

import androidx.lifecycle.ViewModel
import app.di.*
import app.tracking.EventTrackingManager
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.flow.MutableStateFlow
import repository.UserPreferences

class DiscoverViewModel(analyticsTracker: AnalyticsTracker, userRepository: UserPreferences, eventTrackingManager: EventTrackingManager, accountRepository: AccountRepository, itemRepository: ItemRepository, dispatchScheduler: DispatchScheduler, apiClientProvider: ApiClientProvider) : ViewModel() {
    /** The item a tapped row opens; the discover screen shows it. */
    val itemToOpen = MutableStateFlow<BasicItem?>(null)

    companion object {
        fun openRow(viewModel: DiscoverViewModel, item: BasicItem) {
            viewModel.itemToOpen.value = item
        }
    }
}
