/*
 * Most actions launch in viewModelScope and hand the work to a helper class that gets this view
 * model. That helper reads and writes the public state here: canSubmitPayment, pendingPayments,
 * biometricsResponse, isAwaitingAuthorization. Results leave through completedOrder,
 * paymentAuthorized and the events returned by paymentEvents(). The current payment id and the
 * authorization reference live in the SavedStateHandle. processOrder and handleMultiplePayments
 * walk pendingPayments from the front, and completeOrder ends the flow.
 */
package app.adyen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.tracking.EventTrackingManager
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.PaymentStatus
import com.app.tgtg.model.remote.order.Payments
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import java.security.KeyPair
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.RetryPolicy

/** The checkout's payment: authorizes, submits, confirms and polls payments and completes the order. */
class PaymentViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    val paymentRepository: PaymentRepository,
    retryPolicy: RetryPolicy,
    eventTrackingManager: EventTrackingManager,
    apiClientProvider: Any?,
) : AndroidViewModel(application) {
    /**
     * Wraps the same handle that authorizationReference() reads directly.
     */
    val storage = PaymentStorage(savedStateHandle)
    /**
     * Private so that callers only reach it through paymentEvents().
     */
    private val events = PaymentEvents()

    /** The id of the order once its payment went through. */
    val completedOrder = MutableLiveData<String>()
    /**
     * Written only by checkPaymentAuthorized.
     */
    val paymentAuthorized = MutableLiveData<Boolean>()

    /**
     * Filled by LegacyPaymentRetryCoroutine when the paid card was to be stored.
     */
    var biometricsResponse: BiometricsResponse? = null
    /**
     * The legacy retry sets this to false while its request runs and back to true when it returns;
     * handlePaymentError also sets it to true again.
     */
    var canSubmitPayment = true
    /**
     * completeOrder clears it.
     */
    var isAwaitingAuthorization = false
    var shouldStorePaymentCard = false
    var paymentJob: Job? = null
    /**
     * A queue consumed from index 0 by processOrder.
     */
    val pendingPayments = mutableListOf<Payments>()
    /**
     * In milliseconds: 60,000 ms is one minute of polling.
     */
    val pollingTimeout = 60_000L
    /**
     * Shared with PollPaymentStatus; it is set to true on start and to false by
     * handlePaymentError.
     */
    private val polling = AtomicBoolean()

    fun paymentEvents() = events

    /**
     * Read straight from the handle under REFERENCE, not through storage.
     */
    fun authorizationReference(): String? = savedStateHandle[REFERENCE]

    /**
     * Stored under PAYMENT_ID, which only updatePaymentId writes.
     */
    fun currentPaymentId() = storage[PAYMENT_ID]

    fun updatePaymentId(paymentId: String) = storage.save(paymentId, PAYMENT_ID)

    /**
     * Each call starts its own coroutine; nothing here stops two authorizations from running at
     * once.
     */
    fun authorizeOrder(orderId: String, payload: AuthorizationPayload, methods: PaymentMethods) =
        viewModelScope.launch { AuthorizePayment(this@PaymentViewModel, orderId, payload, methods).run() }

    /**
     * The lambda object itself is the coroutine's block.
     */
    fun payWithBcmc(methods: PaymentMethods, reference: String, orderId: String, amount: Long, description: String) =
        viewModelScope.launch(block = BcmcPayLambda(methods, paymentRepository, reference, orderId, amount, description))

    fun payWithBiometrics(
        methods: PaymentMethods, keyPair: KeyPair?, type: String, reference: String, orderId: String, amount: Long,
        description: String,
    ) = viewModelScope.launch(
        block = BiometricPayLambda(paymentRepository, methods, keyPair, type, reference, orderId, amount, description),
    )

    fun payWithBiometricsAndPrice(
        methods: PaymentMethods, keyPair: KeyPair?, type: String, withExtraData: Boolean, extraData: Map<String, String?>?,
        reference: String, amount: Long, price: Price, orderId: String, description: String,
    ) = viewModelScope.launch(
        block = BiometricPayWithPriceLambda(
            paymentRepository, methods, keyPair, type, withExtraData, extraData, reference, amount, price, orderId, description,
        ),
    )

    // One submission at a time: a second one waits until the running request has returned.
    fun submitPayment(paymentId: String, token: String, authorization: AuthorizationPayload): Job? =
        if (!canSubmitPayment) null else viewModelScope.launch {
            // Receives the view model so that it can change canSubmitPayment and report the
            // outcome.
            PaymentSubmitCoroutine(this@PaymentViewModel, paymentId, token, authorization).invoke()
        }

    fun submitLegacyPayment(paymentId: String, token: String, authorization: AuthorizationPayload): Job? =
        if (!canSubmitPayment) null else viewModelScope.launch {
            // Returns null without launching while canSubmitPayment is false.
            LegacyPaymentSubmitCoroutine(this@PaymentViewModel, paymentId, token, authorization).invoke()
        }

    /** Polls until the payment ends or [pollingTimeout] has passed since [startTime]. */
    fun pollPaymentStatus(paymentId: String, orderId: String?, startTime: Long = System.currentTimeMillis()): Job {
        // Set before the launch, so the poller sees the flag on from its first check.
        polling.set(true)
        // Each call launches a new poller; all pollers share the same flag.
        return viewModelScope.launch { PollPaymentStatus(polling, this@PaymentViewModel, paymentId, startTime, orderId).run() }
    }

    /**
     * Launches a coroutine and returns its Job.
     */
    fun processPaymentResponse(orderId: String, payments: List<Payments>) =
        viewModelScope.launch { ProcessPaymentResponse(this@PaymentViewModel, orderId, payments).run() }

    /**
     * Same inputs as processPaymentResponse, handed to the simpler processor.
     */
    fun processPaymentResponseSimple(orderId: String, payments: List<Payments>) =
        viewModelScope.launch { ProcessPaymentResponseSimple(this@PaymentViewModel, orderId, payments).run() }

    /**
     * The LiveData is set inside the coroutine, on the main thread of viewModelScope.
     */
    fun checkPaymentAuthorized() =
        viewModelScope.launch { paymentAuthorized.value = IsPaymentAuthorized(this@PaymentViewModel).run() }

    /** True once the payment went through; a pending, refused or unknown one gives false. */
    suspend fun confirmPayment(paymentId: String): Boolean {
        // A failed fetch gives a null state, which counts as not through.
        val state = paymentRepository.getPayment(paymentId).getOrNull()?.state
        return state == PaymentStatus.AUTHORIZED || state == PaymentStatus.CAPTURED
    }

    // The backend confirms the order once its payment went through.
    suspend fun isOrderConfirmed(orderId: String?): Boolean {
        // A null order id is never confirmed and makes no call.
        orderId ?: return false
        // A failed status call gives null, which is not in CONFIRMED.
        return paymentRepository.getOrderStatus(orderId).getOrNull()?.state in CONFIRMED
    }

    /**
     * Must run on the main thread, because it sets LiveData.value.
     */
    fun completeOrder(orderId: String) {
        isAwaitingAuthorization = false
        completedOrder.value = orderId
    }

    // Each queued payment is confirmed in turn; the order completes once none is left.
    suspend fun processOrder(orderId: String) {
        // With the queue [A, B]: A is confirmed and removed; B is still pending, so the method
        // returns with [B] left and the order is not completed.
        while (pendingPayments.isNotEmpty()) {
            if (!confirmPayment(pendingPayments[0].paymentId)) return
            pendingPayments.removeAt(0)
        }
        // Reached only once the queue is empty, including when it started empty.
        completeOrder(orderId)
    }

    suspend fun handleMultiplePayments(orderId: String) {
        // If the order completed, the queue is empty and the id below is left unchanged.
        processOrder(orderId)
        // The first payment still pending is the one the next step (submission, polling) acts on.
        pendingPayments.firstOrNull()?.let { updatePaymentId(it.paymentId) }
    }

    // The failed attempt leaves nothing queued and the user can pay again.
    fun handlePaymentError(@Suppress("UNUSED_PARAMETER") orderId: String) {
        // Dropping the queue stops processOrder from confirming leftovers of the failed attempt.
        pendingPayments.clear()
        // The running poller sees the flag cleared.
        polling.set(false)
        canSubmitPayment = true
    }

    companion object {
        /**
         * Public so that whatever starts the view model can put the reference into its saved
         * state.
         */
        const val REFERENCE = "authorizationReference"
        private const val PAYMENT_ID = "paymentId"
        /**
         * Any of these order states means the payment went through.
         */
        private val CONFIRMED = setOf(OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.REDEEMED)
    }
}
