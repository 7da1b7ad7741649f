package app.invitation

import analytics.LogEvent
import analytics.LogKey
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingEvent
import app.api.ApiService
import app.theme.ThemeManager
import app.tracking.EventTrackingManager
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.UserPreferences
import storage.SqlStore

/**
 * The home feed's invitations and order collection. Each public method starts one job in
 * viewModelScope; the jobs themselves are the app.invitation functions named after them.
 */
class HomeFeedViewModel(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val userPreferences: UserPreferences,
    val invitationRepository: InvitationRepository,
    val eventTracking: EventTrackingManager,
    apiService: ApiService,
    themeManager: ThemeManager,
    val appLinks: SqlStore,
    val settingsStore: SqlStore,
    val logManager: DataStore<Preferences>,
) : ViewModel() {
    /** An order id already known here; claimInvitation hands it on instead of fetching. */
    var orderId: String? = null
    var reloading = false
    var loyaltyUpdated = false
    val orderHolder = OrderHolder()

    val invitationStateFlow = Channel<String>(Channel.BUFFERED)
    val invitationState = MutableStateFlow<Invitation?>(null)
    val shareLink = MutableStateFlow<Uri?>(null)
    val invitationFlag = MutableStateFlow(false)
    val orderFlow = MutableStateFlow<Order?>(null)
    val updatedOrder = MutableStateFlow<Order?>(null)
    val redeemedState = MutableStateFlow<OrderState?>(null)
    val loadingFlow = MutableStateFlow(false)
    val refreshing = MutableStateFlow(false)
    val progressFlow = MutableStateFlow(false)
    val flagFlow = MutableStateFlow(false)
    val orderIdFlow = MutableStateFlow(false)
    val entityNotFound = MutableStateFlow(false)
    val unauthorized = MutableStateFlow(false)
    val errorEvents = MutableSharedFlow<Throwable>()
    val errors = MutableSharedFlow<Throwable>()

    /** Loads the order the screen was opened for: by its own id, or by the invitation it was shared with. */
    fun loadOrder(): Job = start {
        val invitationId = savedStateHandle.get<String>(MainActivity.EXTRA_INVITATION_ID)
        val id = invitationId ?: savedStateHandle.get<String>(MainActivity.EXTRA_ORDER_ID) ?: return@start
        invitationRepository.fetchOrder(id, invitationId != null).onSuccess { orderHolder.order.value = it }.onFailure { errors.emit(it) }
    }

    fun claimInvitation(): Job = start { claimInvitation(it) }

    fun loadInvitation(): Job = start { loadInvitation(it) }

    fun updateOrder(orderId: String): Job = start { updateOrder(it, orderId) }

    /** Collects the order on screen; [method] is how the user confirmed ("Swipe"). */
    fun confirmPickup(method: String): Job = startWithOrderId { CollectOrderCoroutine(this, it, method) }

    fun redeemOrder(method: String): Job = startWithOrderId { RedeemOrderCoroutine(this, it, method) }

    fun storeInvitation(invitationId: String): Job = start { InvitationCoroutine(it, invitationId) }

    fun storeBriefOrder(briefOrder: BriefOrder): Job = start { BriefOrderCoroutine(it, briefOrder) }

    fun clearOrderId(): Job = start { clearOrderId(it) }

    fun updateFlag(flag: Boolean): Job = start { FlagUpdateCoroutine(it, flag) }

    fun resetError(): Job = start { resetError(it) }

    fun resetLoading(): Job = start { resetLoading(it) }

    fun resetProgress(): Job = start { resetProgress(it) }

    fun onShareLinkCreated(link: ShortDynamicLink) {
        shareLink.value = link.shortLink
        loadingFlow.value = false
    }

    fun onShareLinkFailed(e: Exception) {
        loadingFlow.value = false
        viewModelScope.launch { errorEvents.emit(e) }
    }

    /** How the order is collected: by the invited person for someone else, or by its buyer. */
    fun collectionType(): String = if (invitationState.value != null) "DELEGATED" else "SELF"

    fun track(event: TrackingEvent, params: Map<LogKey, Any?>?) = eventTracking.track(event, params)

    fun logEvent(event: LogEvent, params: Map<LogKey, Any?>?) = eventTracking.track(event, params)

    private fun start(job: suspend (HomeFeedViewModel) -> Unit): Job = viewModelScope.launch { job(this@HomeFeedViewModel) }

    // Without an order on screen there is nothing to collect: that is reported instead.
    private fun startWithOrderId(job: suspend (String) -> Unit): Job = viewModelScope.launch {
        orderHolder.order.value?.orderId?.let { job(it) } ?: MissingOrderIdCoroutine(this@HomeFeedViewModel)
    }
}
