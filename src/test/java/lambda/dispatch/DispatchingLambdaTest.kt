/*
 * Exercises DispatchingLambda, which the tests build from a number and arguments and then invoke,
 * together with HapticClick, under Robolectric. The tests cover vibration waveforms read back from
 * ShadowVibrator, serialization descriptors and alternative JSON names, state values reset after a
 * delay, and callbacks fed with strings and vouchers.
 */
package lambda.dispatch

import Bc.w_2
import S.i0_2
import android.os.Looper
import android.os.Vibrator
import android.os.vibrator.StepSegment
import com.app.tgtg.model.remote.voucher.*
import haptics.*
import java.time.Duration
import kotlinx.coroutines.*
import kotlinx.serialization.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.json.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    @Serializable
    enum class Size { @JsonNames("little") SMALL, LARGE }

    @Serializable
    class Bag(@JsonNames("size", "SIZE") val bagSize: Int, val name: String)

    /**
     * w_2 gets a serial name and the enum's entries, with no descriptor.
     */
    private val sizes = w_2("Size", Size.entries.toTypedArray())
    /**
     * Invokes a DispatchingLambda built from the descriptor and a value that Cc.c_2 makes from
     * json. The tests compare the result with maps from alternative names to element indices.
     */
    private fun names(json: Json, descriptor: SerialDescriptor) = DispatchingLambda(27, descriptor, Cc.c_2(json))()

    @Test
    fun hapticWaveform() {
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java)
        var clicks = 0
        fun waveform(pulses: Int, frequency: Int, intensity: Int): Any? {
            ShadowVibrator.reset()
            // perform returns Unit when it has data and null when it has none. Every call runs the
            // click callback, five times in all.
            assertEquals(Unit, HapticClick({ clicks++ }, HapticData(pulses, frequency, intensity)).perform(vibrator))
            // The shadow keeps its segments in a private static field, which is read by
            // reflection.
            val segments = ShadowVibrator::class.java.getDeclaredField("vibrationEffectSegments").apply { isAccessible = true }.get(null) as List<*>
            // Each step becomes its duration and its amplitude scaled to 0 to 255.
            return segments.map { (it as StepSegment).run { duration to Math.round(amplitude * 255) } }
        }
        // An even count gains a pulse, so the pattern ends vibrating; frequency and intensity are held within 1 to 100.
        assertEquals(listOf(250L to 127, 250L to 0, 250L to 127), waveform(2, 4, 50))
        /**
         * 500 is held to 100, giving 10 ms steps, and intensity 300 is held to 100, giving full
         * amplitude.
         */
        assertEquals(listOf(10L to 255), waveform(1, 500, 300))
        /**
         * Both zeros are raised to 1: 1000 ms steps at the lowest amplitude.
         */
        assertEquals(listOf(1000L to 2), waveform(1, 0, 0))
        /**
         * A negative pulse count plays nothing.
         */
        assertEquals(emptyList<Any>(), waveform(-3, 4, 50))
        assertNull(HapticClick({ clicks++ }, null).perform(vibrator))
        assertEquals(5, clicks)
    }

    @Test
    fun descriptors() {
        val polymorphic = DispatchingLambda(24, "Base", PolymorphicSerializer(Any::class))() as SerialDescriptor
        // The polymorphic descriptor has type and value elements, and the descriptor of value
        // names Any.
        assertEquals(listOf("type", "value", "kotlinx.serialization.Polymorphic<Any>"), polymorphic.elementNames.toList() + polymorphic.getElementDescriptor(1).serialName)
        // The enum serializer makes its descriptor on first use, unless it was given one.
        assertEquals(listOf(SerialKind.ENUM, "SMALL", "LARGE"), listOf(sizes.descriptor.kind) + sizes.descriptor.elementNames)
        assertEquals("\"LARGE\"", Json.encodeToString(sizes, Size.LARGE))
        // When given a descriptor, w_2 returns that one instead of building one from the entries.
        assertSame(Bag.serializer().descriptor, DispatchingLambda(25, w_2("Size", arrayOf(), Bag.serializer().descriptor), "Size")())
        val elements = DispatchingLambda(26, "Size", sizes)() as SerialDescriptor
        // Element descriptors are named from the serial name and the entry.
        assertEquals(listOf("Size.SMALL", "Size.LARGE"), (0..1).map { elements.getElementDescriptor(it).serialName })
    }

    @Test
    fun jsonNames() {
        // Both alternative names of bagSize map to its index, 0.
        assertEquals(mapOf("size" to 0, "SIZE" to 0), names(Json, Bag.serializer().descriptor))
        // Enum names are also taken in lowercase when the configuration ignores case.
        assertEquals(mapOf("little" to 0), names(Json, Size.serializer().descriptor))
        // With decodeEnumsCaseInsensitive, the lowercase names of the entries join the map.
        assertEquals(mapOf("little" to 0, "small" to 0, "large" to 1), names(Json { decodeEnumsCaseInsensitive = true }, Size.serializer().descriptor))
        // sizes was built without JsonNames, so its map is empty.
        assertEquals(emptyMap<String, Int>(), names(Json, sizes.descriptor))
        @Serializable class Twice(@JsonNames("x") val a: Int, @JsonNames("x") val b: Int)
        // Two properties that both claim "x" are rejected.
        assertThrows(SerializationException::class.java) { names(Json, Twice.serializer().descriptor) }
        // The snake-case strategy renames bagSize to bag_size and keeps name as it is.
        assertArrayEquals(arrayOf("bag_size", "name"), DispatchingLambda(28, Bag.serializer().descriptor, JsonNamingStrategy.SnakeCase)() as Array<*>)
    }

    @Test
    fun statesAndCallbacks() {
        val shown = i0_2(false)
        // The check inside runs with shown already true.
        DispatchingLambda(8, { assertEquals(true, shown.value) }, shown)()
        DispatchingLambda(9, object : nc.D_2 { override val coroutineContext = Dispatchers.Main + Job() }, shown)()
        // After SHOWN_MS on the main looper, the work started in the Main scope has set shown back
        // to false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(components.StateUpdateJob.SHOWN_MS))
        assertEquals(false, shown.value)
        val got = mutableListOf<String>()
        val callback = { s: String -> got += s }
        // Each callback receives the string held by the state or the voucher.
        listOf(16 to i0_2("text"), 17 to CountryBasedVoucher("c1"), 18 to CurrencyBasedVoucher("e1")).forEach { DispatchingLambda(it.first, callback, it.second)() }
        assertEquals(listOf("text", "c1", "e1"), got)
    }

    @Test
    fun stateMachineAction() {
        class Go(val to: String) : Mc.C_2
        // machine starts at "idle", and its reducer moves to the target of the Go action.
        val machine = Mc.q_2("idle") { _, action -> (action as Go).to }
        // The action arrives inside a Ref.ObjectRef; after the call, the state is the action's
        // target.
        DispatchingLambda(99, machine, kotlin.jvm.internal.Ref.ObjectRef<Any>().apply { element = Go("running") })()
        assertEquals("running", machine.state)
    }
}
