/*
 * Supplies one Boolean flag through ValueProvider, read from a static holder in the measurement
 * classes, with a shared singleton instance.
 */
package app.flags;

import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.f4_2;

import java.util.List;

public final class FlagValueSupplier implements ValueProvider {
    public static final FlagValueSupplier INSTANCE = new FlagValueSupplier();

    @Override
    public final Object getFlag() {
        // Touches the registry and the measurement flag source before reading the value
        List flags = FlagRegistry.flags;
        ((f4_2) (c4_2) d4_2.c.get()).getClass();
        Boolean flag = (Boolean) f4_2.a.a();
        // Calling getClass throws NullPointerException on a null value, so getFlag never returns
        // null.
        flag.getClass();
        return flag;
    }
}
