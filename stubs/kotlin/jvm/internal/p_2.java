// Stands in for Compose's SnapshotStateKt collectAsState (runtime). Robolectric loads kotlin.*
// classes outside its sandbox, so this one names only kotlin/java types and reaches the sandbox's
// composer (S.r_2) by reflection; the state it returns reads the composer's remembered state.
package kotlin.jvm.internal;

import java.util.function.Supplier;
import kotlin.coroutines.CoroutineContext;

public final class p_2 {
    private final Supplier<?> state;

    private p_2(Supplier<?> state) {
        this.state = state;
    }

    public Object getValue() {
        return state.get();
    }

    /** StateFlow.collectAsState(): starts from the flow's value. */
    public static p_2 D(Object stateFlow, Object composer) {
        return new p_2(call(composer, new Class<?>[] {Object.class}, stateFlow));
    }

    /** Flow.collectAsState(initial, context): collected on the composition's main-thread scope. */
    public static p_2 C(Object flow, Object initial, CoroutineContext context, Object composer, int changed) {
        return new p_2(call(composer, new Class<?>[] {Object.class, Object.class}, flow, initial));
    }

    private static Supplier<?> call(Object composer, Class<?>[] types, Object... args) {
        try {
            return (Supplier<?>) composer.getClass().getMethod("collectAsState", types).invoke(composer, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
