/*
 * Tests the checkout's payment and onboarding view models under Robolectric against a stub backend
 * started from a JSON data file, whose URL becomes the API client's base URL. Each test drives a
 * view-model job through runJob, which runs it on a StandardTestDispatcher set as Main, waits for
 * it and any retry left in paymentJob, idles the main looper and returns the virtual time spent.
 * Assertions then read the view model's flows, or the request the backend stored for a payment id
 * via sent and text. After each test the backend is stopped, Main is reset and every Timber tree
 * is removed.
 */
package app.adyen

import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.api.ApiException
import app.tracking.EventTrackingManager
import backend.Backend
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.*
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.Payments
import com.app.tgtg.model.remote.payment.*
import java.net.*
import java.nio.file.Path
import java.security.KeyPairGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.*
import kotlinx.serialization.json.*
import network.RetryPolicy
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.*
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * Field initializers run in order, so the base URL property is set here before vm below builds
     * its first view model and API client.
     */
    private val backend = Backend.start(Path.of("stubs/backend/data.json")).also { System.setProperty(ApiClient.BASE_URL, it.url) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Card cipher storage on the test application; the biometric tests save encrypted card data
     * under "card1" here before paying.
     */
    private val cards = CardCipherSource(app)
    /**
     * The card the tests pay with; its identifier "card1" is what the BCMC test expects in the
     * custom payload and what cards.save keys by.
     */
    private val card = PaymentMethods("adyen", PaymentType.CREDIT_CARD, "card1")
    /**
     * A new RSA key pair on every call, so two calls give unrelated keys, which the
     * failed-decryption test relies on.
     */
    private fun keys() = KeyPairGenerator.getInstance("RSA").generateKeyPair()

    // The checkout as a caller opens it: the item's screen with the item and the payment's reference.
    private fun checkout(itemId: String = "i1") = Robolectric.buildActivity(
        ItemViewActivity::class.java,
        Intent(app, ItemViewActivity::class.java).putExtra(OnboardingViewModel.ITEM, Item(ItemInformation(itemId = itemId)))
            .putExtra(PaymentViewModel.REFERENCE, "ref"),
    ).setup()

    /**
     * Each call opens a new checkout activity and so gets its own PaymentViewModel, whose flows
     * start empty.
     */
    private fun payments() = ViewModelProvider(checkout().get())[PaymentViewModel::class.java]

    /**
     * The view model most tests share, built after backend so its calls reach the stub.
     */
    private val vm = payments()
    private val auth = AuthorizationPayload()

    // Reaches the backend through a host name that the first `failures` lookups can't resolve: a
    // network the app can't be given, so the view model is built on it here.
    private fun lostConnection(failures: Int): PaymentViewModel {
        // Counts down on each lookup: with failures = 1 the first lookup throws and the second
        // resolves to loopback, so one retry succeeds.
        var left = failures
        val dns = object : Dns {
            override fun lookup(hostname: String) =
                if (left-- > 0) throw UnknownHostException(hostname) else listOf(InetAddress.getLoopbackAddress())
        }
        val api = ApiClient.create(backend.url.replace("//[^:]+".toRegex(), "//backend.test"), OkHttpClient.Builder().dns(dns).build())
        // Built directly, not through ViewModelProvider, so the repository can use this API
        // client; the saved state starts empty and both retry policies keep their defaults.
        return PaymentViewModel(app, SavedStateHandle(), PaymentRepository(api, RetryPolicy(), cards, EventTrackingManager()), RetryPolicy(), EventTrackingManager(), null)
    }

    /**
     * With a StandardTestDispatcher as Main, runTest shares its scheduler, so delays in jobs on
     * Main advance virtual time that runJob can measure.
     */
    @Before
    fun main() = Dispatchers.setMain(StandardTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        // Removes any tree a test planted so one test's captured messages don't pick up another's
        // logging.
        Timber.uprootAll()
        // Every test instance starts its own backend, so each must stop it.
        backend.stop()
    }

    // Runs the job and any retry it left in paymentJob, then what they posted; gives the virtual time taken.
    private fun <T> T.runJob(start: T.() -> Job?): Long {
        // time starts at minus the virtual clock and gets the clock added back after the joins,
        // giving the virtual milliseconds the job and its retry took; with no delay this is 0.
        var time = 0L
        runTest {
            time = -currentTime
            // start must return a Job; a null return throws here.
            start()!!.join()
            (this@runJob as? PaymentViewModel)?.paymentJob?.join()
            time += currentTime
        }
        // Runs what the job posted to the Android main looper before the caller asserts on it.
        shadowOf(getMainLooper()).idle()
        return time
    }

    /**
     * Finds the stored payment record by payment_id and returns the request sent for it, or null
     * if it has none; throws if no record has that id.
     */
    private fun sent(paymentId: String) = backend.store.find("payments", "payment_id", paymentId)!!["request"]?.jsonObject

    /**
     * Walks all but the last key as nested objects and reads the last as a primitive's text:
     * text("authorization", "is_native_payment") reads request.authorization.is_native_payment and
     * throws if authorization is absent.
     */
    private fun JsonObject.text(vararg path: String): String? =
        path.dropLast(1).fold(this) { o, k -> o.getValue(k).jsonObject }[path.last()]?.jsonPrimitive?.content

    @Test
    fun authorizeOrderCompletesOnceThePaymentAndOrderAreConfirmed() {
        // Authorizing order po2 with card storing on makes p2 the current payment, keeps a
        // biometrics response and completes po2.
        vm.runJob { authorizeOrder("po2", AuthorizationPayload(storePaymentCard = true), card) }
        assertEquals("p2", vm.currentPaymentId())
        assertNotNull(vm.biometricsResponse)
        assertEquals("po2", vm.completedOrder.value)
        // An authorized payment completes at once; a failed call is posted.
        val atOnce = payments()
        atOnce.runJob { authorizeOrder("po1", auth, card) }
        assertEquals("po1", atOnce.completedOrder.value)
        // An order id the stub has no record for makes the call fail, and that failure is posted
        // as a PaymentError.
        vm.runJob { authorizeOrder("none", auth, card) }
        assertTrue(vm.paymentEvents().value is PaymentError)
    }

    @Test
    fun bcmcPaySendsANativeAuthorization() {
        // Paying order po1 by BCMC stores the request under payment p1, which the next lines read.
        vm.runJob { payWithBcmc(card, "r", "po1", 5, "Bag") }
        assertEquals("true", sent("p1")!!.text("authorization", "is_native_payment"))
        // custom_payload is sent as a JSON string inside authorization, so it is compared as text.
        assertEquals("""{"type":"bcmc","card_identifier":"card1"}""", sent("p1")!!.text("authorization", "custom_payload"))
    }

    @Test
    fun biometricPaySendsTheDecryptedCardData() {
        val keys = keys()
        // The card data is encrypted with this pair's public key, so paying with the same pair can
        // decrypt it and send it as payment_data.
        cards.save("card1", "card-data", keys.public)
        vm.runJob { payWithBiometrics(card, keys, "scheme", "r", "po1", 5, "Bag") }
        assertEquals("card-data", sent("p1")!!.text("authorization", "payment_data"))
        // With the price, the extra data goes only where it is asked for.
        vm.runJob { payWithBiometricsAndPrice(card, keys, "scheme", false, mapOf("k" to "v"), "r", 5, Price("EUR", 500, 2), "po2", "Bag") }
        vm.runJob { payWithBiometricsAndPrice(card, keys, "scheme", true, mapOf("k" to "v"), "r", 5, Price("EUR", 500, 2), "po3", "Bag") }
        // The first call passed false, so request p2 has no extra_data; the second passed true and
        // sends the map, so p3 carries k = v.
        assertNull(sent("p2")!!["extra_data"])
        assertEquals("v", sent("p3")!!.text("extra_data", "k"))
    }

    @Test
    fun failedDecryptionIsTrackedAndAuthorizesNothing() {
        val tracked = mutableListOf<String>()
        // Captures every logged message so the test can see what the failure logs.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { tracked += message }
        })
        // Encrypted with one key pair but paid with a second, unrelated one from keys(), so
        // decryption must fail.
        cards.save("card1", "card-data", keys().public)
        vm.runJob { payWithBiometrics(card, keys(), "scheme", "r", "po1", 5, "Bag") }
        // No request is stored for p1, so no authorization reached the backend.
        assertNull(sent("p1"))
        // Exactly one message is logged, and it names the failed decryption as its reason.
        assertTrue(tracked.single().startsWith("DEBUG_ADYEN_BIOMETRICS_FAILED {REASON=Decrypt failed"))
        // The unreadable data is dropped.
        assertTrue(runCatching { cards.getEncryptedData("card1") }.isFailure)
    }

    @Test
    fun submitPaymentConfirmsAndCompletes() {
        vm.runJob { submitPayment("p2", "3ds", auth) }
        assertEquals("po2", vm.completedOrder.value)
    }

    @Test
    fun legacySubmitConfirmsAndCompletes() {
        // The legacy submit path ends in the same completed order as submitPayment does for p2.
        vm.runJob { submitLegacyPayment("p2", "3ds", auth) }
        assertEquals("po2", vm.completedOrder.value)
    }

    @Test
    fun lostConnectionRetriesOnceAfterAPause() {
        // One failed lookup: the first request fails, the retry after the pause resolves and
        // completes po2.
        val recovered = lostConnection(1)
        // 2500 is the virtual pause measured before the single retry.
        assertEquals(2500, recovered.runJob { submitPayment("p2", "3ds", auth) })
        assertEquals("po2", recovered.completedOrder.value)
        // The retry's own failure is posted, as is any other failure at once.
        val lost = lostConnection(2)
        // Two failed lookups: the retry fails too, still after a single 2500 ms pause, and its
        // UnknownHostException is posted.
        assertEquals(2500, lost.runJob { submitLegacyPayment("p2", "3ds", auth) })
        assertTrue((lost.paymentEvents().value as PaymentError).error is UnknownHostException)
        // A failure other than a lost connection is posted with no pause: the measured time is 0.
        assertEquals(0, vm.runJob { submitPayment("none", "3ds", auth) })
        assertTrue(vm.paymentEvents().value is PaymentError)
    }

    @Test
    fun pollingEndsOnAConfirmedOrderAFinalStateATimeoutOrAFailedLookup() {
        // Runs pollPaymentStatus on a new view model and pairs the virtual time with the last
        // posted payment event; start defaults to now.
        fun poll(id: String, order: String?, start: Long = System.currentTimeMillis()) =
            payments().let { it.runJob { pollPaymentStatus(id, order, start) } to it.paymentEvents().value }
        // An authorized payment whose order is confirmed completes the order.
        val confirmed = payments()
        // Polling p3 takes 9000 virtual ms before its order po3 completes, with no payment event
        // posted.
        assertEquals(9000, confirmed.runJob { pollPaymentStatus("p3", "po3", System.currentTimeMillis()) })
        assertEquals("po3" to null, confirmed.completedOrder.value to confirmed.paymentEvents().value)
        assertEquals("REFUSED", (poll("p4", "po4").second as PaymentFailed).reason)
        assertEquals(PaymentUserAborted, poll("p5", "po5").second)
        // A start 60,001 ms in the past makes polling end with PaymentTimeout.
        assertEquals(PaymentTimeout, poll("p6", "po6", System.currentTimeMillis() - 60_001).second)
        // A failed lookup for an unknown payment ends polling after 3000 virtual ms with no event
        // posted.
        assertEquals(3000L to null, poll("none", null))
    }

    @Test
    fun onePaymentIsConfirmedAndCompletesTheOrder() {
        // Set before processing; with a single payment, p2 becomes current and po2 completes.
        vm.shouldStorePaymentCard = true
        vm.runJob { processPaymentResponse("po2", listOf(Payments("p2", "po2"))) }
        assertEquals("p2", vm.currentPaymentId())
        assertEquals("po2", vm.completedOrder.value)
        // processPaymentResponseSimple reaches the same completed order on a new view model.
        val simple = payments()
        simple.runJob { processPaymentResponseSimple("po2", listOf(Payments("p2", "po2"))) }
        assertEquals("po2", simple.completedOrder.value)
    }

    @Test
    fun multiplePaymentsWaitUntilEachIsConfirmed() {
        // Two payments for po7: p8 stays pending as the current payment, so the order is not
        // completed yet.
        vm.runJob { processPaymentResponse("po7", listOf(Payments("p7", "po7"), Payments("p8", "po7"))) }
        assertEquals(listOf("p8"), vm.pendingPayments.map { it.paymentId })
        assertEquals("p8", vm.currentPaymentId())
        assertNull(vm.completedOrder.value)
        // Confirming p8 empties the pending list and only then completes po7.
        vm.runJob { submitPayment("p8", "3ds", auth) }
        assertTrue(vm.pendingPayments.isEmpty())
        assertEquals("po7", vm.completedOrder.value)
    }

    @Test
    fun paymentIsAuthorizedOnceCapturedOrAuthorized() {
        // checkPaymentAuthorized reads the payment set by updatePaymentId: the stub's p1 counts as
        // authorized, p2 does not.
        vm.updatePaymentId("p1")
        vm.runJob { checkPaymentAuthorized() }
        assertEquals(true, vm.paymentAuthorized.value)
        vm.updatePaymentId("p2")
        vm.runJob { checkPaymentAuthorized() }
        assertEquals(false, vm.paymentAuthorized.value)
    }

    @Test
    fun checkoutLoadsItsItemAndAddressAndChoosesAMethod() {
        for (id in listOf("c1", "c2")) {
            // Each id gets a stub item with its own name and an empty delivery address, then is
            // opened as its own checkout.
            backend.store.add("items", Json.parseToJsonElement("""{"item_id":"$id","item":{"name":"Bag $id"},"delivery_address_info":{}}""").jsonObject)
            val screen = checkout(id)
            val onboarding = ViewModelProvider(screen.get())[OnboardingViewModel::class.java]
            // The item is kept in the saved state when the screen is recreated.
            screen.recreate()
            onboarding.runJob { fetchItemDetails() }
            // itemDetails holds a network.Result whose success value is the BasicItem carrying the
            // stub's name.
            assertEquals("Bag $id", ((onboarding.itemDetails.value as network.Result<*>).getOrThrow() as BasicItem).getInformation().name)
            onboarding.runJob { loadDeliveryAddressInfo() }
            assertNotNull(onboarding.deliveryAddressInfo.value)
            // isLoading is false again once the address has loaded.
            assertFalse(onboarding.isLoading.value)
        }
        // An item the backend doesn't know gives its error.
        val onboarding = ViewModelProvider(checkout("none").get())[OnboardingViewModel::class.java]
        onboarding.runJob { fetchItemDetails() }
        assertEquals("ITEM_NOT_FOUND", ((onboarding.itemDetails.value as network.Result<*>).exceptionOrNull() as ApiException).code)
        onboarding.runJob { loadDeliveryAddressInfo() }
        // For an unknown item, the address load reports through the error handler and still clears
        // isLoading.
        assertEquals("ITEM_NOT_FOUND", (onboarding.errorHandler().error.value as ApiException).code)
        assertFalse(onboarding.isLoading.value)

        // Differs from card only in its identifier.
        val other = PaymentMethods(cardIdentifier = "card2")
        // Preferring the default picks it even when it is null, ahead of the fallback.
        onboarding.runJob { selectPaymentMethod(emptyList(), emptyList(), null, true, null, other) }
        assertNull(onboarding.selectedPaymentMethod.value)
        assertTrue(onboarding.isPaymentMethodInitialized)
        // With the preference off and card in the first list, card is selected over other.
        onboarding.runJob { selectPaymentMethod(listOf(card), listOf(other), null, false, null, null) }
        assertEquals(card, onboarding.selectedPaymentMethod.value)
    }
}
