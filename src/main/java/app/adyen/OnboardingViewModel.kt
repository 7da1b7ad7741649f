/*
 * Holds the checkout's state as flows the screen observes, and reads the item, quantity and option
 * from the saved-state handle on every access. Each loader launches in viewModelScope and hands
 * the work to a helper coroutine class that is given this view model. Those helpers read its
 * getters and repository and write its flows. Errors go to one ScreenErrorHandler, reached through
 * errorHandler().
 */
package app.adyen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.EventTrackingManager
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.DeliveryAddressInfoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The checkout's item, delivery address and payment method choice. */
class OnboardingViewModel(
    private val savedStateHandle: SavedStateHandle,
    userRepository: Any?,
    eventTrackingManager: EventTrackingManager,
    val repository: PaymentRepository,
    userRepository2: Any?,
) : ViewModel() {
    private val errors = ScreenErrorHandler()

    val isLoading = MutableStateFlow(false)
    val deliveryAddressInfo = MutableStateFlow<DeliveryAddressInfoResponse?>(null)
    val selectedPaymentMethod = MutableStateFlow<PaymentMethods?>(null)
    val itemDetails = MutableStateFlow<Any?>(null)
    var isPaymentMethodInitialized = false

    /**
     * Falls back to 1 when the saved state has no quantity.
     */
    val quantity: Int get() = savedStateHandle[QUANTITY] ?: 1
    val option: String? get() = savedStateHandle[OPTION]

    fun currentItem(): Item? = savedStateHandle[ITEM]

    fun errorHandler() = errors

    fun selectPaymentMethod(
        items: List<PaymentMethods>, alternatives: List<PaymentMethods>, primary: PaymentMethods?, preferDefault: Boolean,
        defaultMethod: PaymentMethods?, fallbackMethod: PaymentMethods?,
    ) = viewModelScope.launch {
        // Gets this view model so that it can set selectedPaymentMethod and the other flows
        // directly.
        PaymentMethodsEmitCoroutine(
            items, this@OnboardingViewModel, alternatives, primary, preferDefault, defaultMethod, fallbackMethod,
        ).invoke()
    }

    fun loadDeliveryAddressInfo() = viewModelScope.launch { DeliveryAddressLoadCoroutine(this@OnboardingViewModel).invoke() }

    fun fetchItemDetails() = viewModelScope.launch {
        // isLoading is cleared only after the fetch has returned, so it stays as it was if the
        // fetch throws.
        itemDetails.value = ItemFetchCoroutine(this@OnboardingViewModel).invoke()
        isLoading.value = false
    }

    companion object {
        /**
         * The keys the getters above read from the saved-state handle.
         */
        const val ITEM = "item"
        const val QUANTITY = "quantity"
        const val OPTION = "option"
    }
}
