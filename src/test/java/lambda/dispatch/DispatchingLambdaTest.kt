package lambda.dispatch

import Bc.w_2
import S.i0_2
import android.os.Looper
import android.os.Vibrator
import android.os.vibrator.StepSegment
import org.robolectric.RuntimeEnvironment
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.item.response.*
import com.app.tgtg.model.remote.store.Store
import com.app.tgtg.model.remote.voucher.*
import discover.DiscoverViewModel
import haptics.*
import java.time.Duration
import kotlinx.coroutines.*
import kotlinx.serialization.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    @Serializable
    enum class Size { @JsonNames("little") SMALL, LARGE }

    @Serializable
    class Bag(@JsonNames("size", "SIZE") val bagSize: Int, val name: String)

    private val bagNames get() = Bag.serializer().descriptor

    @Test
    fun hapticClickRunsItsCallbackAndVibratesTheWaveform() {
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java)
        var clicks = 0
        fun waveform(pulses: Int, frequency: Int, intensity: Int): List<Pair<Long, Int>> {
            ShadowVibrator.reset()
            assertEquals(Unit, HapticClick({ clicks++ }, HapticData(pulses, frequency, intensity)).perform(vibrator))
            val segments = ShadowVibrator::class.java.getDeclaredField("vibrationEffectSegments").apply { isAccessible = true }.get(null) as List<*>
            return segments.map { (it as StepSegment).run { duration to Math.round(amplitude * 255) } }
        }
        // An even count gains a pulse, so the pattern ends vibrating.
        assertEquals(listOf(250L to 127, 250L to 0, 250L to 127), waveform(2, 4, 50))
        // Frequency and intensity are held within 1 to 100.
        assertEquals(listOf(10L to 255), waveform(1, 500, 300))
        assertEquals(listOf(1000L to 2), waveform(1, 0, 0))
        assertEquals(emptyList<Any>(), waveform(-3, 4, 50))
        assertNull(HapticClick({ clicks++ }, null).perform(vibrator))
        assertEquals(5, clicks)
    }

    @Test
    fun descriptorsForPolymorphicClassesEnumsAndTheirElements() {
        val polymorphic = DispatchingLambda(24, "kotlinx.serialization.Polymorphic", PolymorphicSerializer(Any::class))() as SerialDescriptor
        assertEquals(listOf("type", "value"), polymorphic.elementNames.toList())
        assertEquals("kotlinx.serialization.Polymorphic<Any>", polymorphic.getElementDescriptor(1).serialName)
        // The enum serializer makes its descriptor on first use: one element per constant.
        val sizes = w_2("Size", Size.entries.toTypedArray())
        assertEquals(listOf(SerialKind.ENUM, listOf("SMALL", "LARGE")), listOf(sizes.descriptor.kind, sizes.descriptor.elementNames.toList()))
        assertEquals("\"LARGE\"", Json.encodeToString(sizes, Size.LARGE))
        assertSame(bagNames, (DispatchingLambda(25, w_2("Size", Size.entries.toTypedArray(), bagNames), "Size")() as SerialDescriptor))
        val elements = DispatchingLambda(26, "Size", sizes)() as SerialDescriptor
        assertEquals(listOf("Size.SMALL", "Size.LARGE"), (0..1).map { elements.getElementDescriptor(it).serialName })
    }

    @Test
    fun jsonNamesMapAndElementNames() {
        fun names(json: Json, descriptor: SerialDescriptor = bagNames) = DispatchingLambda(27, descriptor, Cc.c_2(json))()
        assertEquals(mapOf("size" to 0, "SIZE" to 0), names(Json))
        // Enum names are also taken in lowercase when the configuration ignores case.
        assertEquals(mapOf("little" to 0), names(Json, Size.serializer().descriptor))
        assertEquals(mapOf("little" to 0, "small" to 0, "large" to 1), names(Json { decodeEnumsCaseInsensitive = true }, Size.serializer().descriptor))
        assertEquals(emptyMap<String, Int>(), names(Json, w_2("Size", Size.entries.toTypedArray()).descriptor))
        @Serializable class Twice(@JsonNames("x") val a: Int, @JsonNames("x") val b: Int)
        assertThrows(SerializationException::class.java) { names(Json, Twice.serializer().descriptor) }
        assertArrayEquals(arrayOf("bag_size", "name"), DispatchingLambda(28, bagNames, JsonNamingStrategy.SnakeCase)() as Array<*>)
    }

    @Test
    fun statesAndCallbacks() {
        val shown = i0_2(false)
        DispatchingLambda(8, { assertEquals(true, shown.value) }, shown)()
        DispatchingLambda(9, object : nc.D_2 { override val coroutineContext = Dispatchers.Main + Job() }, shown)()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(components.StateUpdateJob.SHOWN_MS))
        assertEquals(false, shown.value)
        val got = mutableListOf<String>()
        val callback = { s: String -> got += s }
        DispatchingLambda(16, callback, i0_2("text"))()
        DispatchingLambda(17, callback, CountryBasedVoucher("c1"))()
        DispatchingLambda(18, callback, CurrencyBasedVoucher("e1"))()
        assertEquals(listOf("text", "c1", "e1"), got)
    }

    @Test
    fun discoverRowOpensItsItem() {
        val item = BasicItem(ItemInformation(itemId = "i1"), Store())
        val viewModel = DiscoverViewModel(app.di.AnalyticsTracker(), repository.UserPreferences(RuntimeEnvironment.getApplication()), app.tracking.EventTrackingManager(), app.di.AccountRepository(), app.di.ItemRepository(), app.di.DispatchScheduler(), app.api.ApiClient.create("http://127.0.0.1/"))
        DispatchingLambda(11, viewModel, DiscoverRow(item))()
        assertSame(item, viewModel.itemToOpen.value)
    }

    @Test
    fun otherKindsDispatchTheirActionToTheStateMachine() {
        class Go(val to: String) : Mc.C_2
        val machine = Mc.q_2("idle") { _, action -> (action as Go).to }
        DispatchingLambda(99, machine, kotlin.jvm.internal.H_2().apply { b = Go("running") })()
        assertEquals("running", machine.state)
    }
}
