/*
 * A thin layer over ApiService: each suspend method packs its arguments into a request object and
 * returns the API's network.Result unchanged. Callers branch on success or failure without
 * catching exceptions. The only local work is dropping a card's stored ciphertext through
 * CardCipherSource. retryPolicy and eventTrackingManager are public so that the helper coroutines
 * can use them.
 */
package app.adyen

import app.api.ApiService
import app.tracking.EventTrackingManager
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.Payments
import com.app.tgtg.model.remote.order.request.CreateMultiPaymentRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.Price
import network.RetryPolicy

/** The checkout's payment, item and delivery calls, and the stored cards' encrypted data. */
open class PaymentRepository(
    private val api: ApiService,
    val retryPolicy: RetryPolicy,
    val cardCipherSource: CardCipherSource,
    val eventTrackingManager: EventTrackingManager,
) {
    /**
     * Sends the provider and reference exactly as given, with no amount or description.
     */
    suspend fun authorizeOrder(orderId: String, payload: AuthorizationPayload, paymentProvider: String?, reference: String) =
        api.payOrder(orderId, CreatePaymentRequest(payload, paymentProvider, reference))

    /**
     * Unlike authorizeOrder, takes the provider from the chosen method and adds the amount and
     * description.
     */
    suspend fun authorize(
        payload: AuthorizationPayload,
        methods: PaymentMethods,
        reference: String,
        orderId: String,
        amount: Long,
        description: String,
    ) = api.payOrder(orderId, CreatePaymentRequest(payload, methods.paymentProvider, reference, amount, description))

    /**
     * Same request as authorize with the price and extra data added; a null extraData is passed on
     * as null.
     */
    suspend fun authorizeWithPrice(
        payload: AuthorizationPayload,
        methods: PaymentMethods,
        reference: String,
        amount: Long,
        price: Price,
        extraData: Map<String, String?>?,
        orderId: String,
        description: String,
    ) = api.payOrder(
        orderId,
        CreatePaymentRequest(payload, methods.paymentProvider, reference, amount, description, price, extraData),
    )

    // The additional authorization (e.g. a 3-D Secure result) goes to the payment it belongs to.
    suspend fun authorizePayment(paymentId: String, token: String, authorization: AuthorizationPayload) =
        api.authorizePayment(paymentId, AdditionalAuthRequest(token, authorization))

    /**
     * Same request shape as authorizePayment, sent to the legacy endpoint;
     * LegacyPaymentRetryCoroutine calls it for its single retry.
     */
    suspend fun authorizeLegacyPayment(paymentId: String, token: String, authorization: AuthorizationPayload) =
        api.authorizeLegacyPayment(paymentId, AdditionalAuthRequest(token, authorization))

    /**
     * All of one order's payments go in a single request rather than one call each.
     */
    suspend fun processPaymentResponse(orderId: String, payments: List<Payments>) =
        api.payMultipleOrders(orderId, CreateMultiPaymentRequest(payments))

    /**
     * PaymentViewModel.confirmPayment reads the state of the returned payment.
     */
    suspend fun getPayment(paymentId: String) = api.getPayment(paymentId)

    /**
     * Fetched after a payment that asked to store its card; the result is kept as
     * PaymentViewModel.biometricsResponse.
     */
    suspend fun getSavedCard(paymentId: String) = api.getPaymentBiometrics(paymentId)

    /**
     * PaymentViewModel.isOrderConfirmed checks the returned state against its CONFIRMED set.
     */
    suspend fun getOrderStatus(orderId: String) = api.getOrderStatus(orderId)

    suspend fun fetchDeliveryAddressInfo(itemId: String?) = api.getDeliveryAddressInfo(itemId)

    /**
     * Quantity and option travel in an ItemRequest; the two trailing nulls are passed as they are.
     */
    suspend fun fetchItemDetails(itemId: String?, quantity: Int, option: String?) =
        api.getItem(itemId, ItemRequest(quantity, option), null, null)

    // The stored data can't be read any more (e.g. the key was replaced), so it is dropped and the
    // card has to be entered again.
    fun onDecryptFailed(methods: PaymentMethods) = cardCipherSource.remove(methods.cardIdentifier)
}
