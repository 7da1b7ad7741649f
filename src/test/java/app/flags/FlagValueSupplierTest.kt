/*
 * Checks that FlagValueSupplier.INSTANCE reads f4_2.a at each call; finally restores false so
 * other tests see the default.
 */
package app.flags

import com.google.android.gms.internal.measurement.f4_2
import org.junit.Assert.assertEquals
import org.junit.Test

class FlagValueSupplierTest {

    @Test
    fun returnsTheMeasurementFlag() {
        assertEquals(false, FlagValueSupplier.INSTANCE.getFlag())
        f4_2.a.set(true)
        try {
            assertEquals(true, FlagValueSupplier.INSTANCE.getFlag())
        } finally {
            f4_2.a.set(false)
        }
    }
}
