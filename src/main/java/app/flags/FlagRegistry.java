package app.flags;

import java.util.Collections;
import java.util.List;

/** The flags the app reads from the measurement flag source. */
public final class FlagRegistry {
    public static final List<ValueProvider> flags = Collections.singletonList(FlagValueSupplier.INSTANCE);

    private FlagRegistry() {
    }
}
