// Stands in for Compose's ComposerImpl and its composition (runtime). Nothing is drawn: each pass
// runs the content again from its first slot, and the composables put what they show into shown,
// as plain data. A state read in a pass makes a change of that state run a new pass on the main
// looper; flows collected as state are collected there too.
package S;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class r_2 implements m_2 {
    /** The composition running a pass now: the one a state read registers with. */
    static r_2 current;

    public final Map<String, Object> shown = new LinkedHashMap<>();
    private final Context context;
    private final Function2<m_2, Integer, Unit> content;
    private final ArrayList<Object> slots = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CoroutineScope scope =
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    private int cursor;
    private boolean scheduled;
    private boolean disposed;

    public r_2(Context context, Function2<m_2, Integer, Unit> content) {
        this.context = context;
        this.content = content;
    }

    public Context getContext() {
        return context;
    }

    /** Runs one pass of the content. */
    public void compose() {
        scheduled = false;
        if (disposed) return;
        cursor = 0;
        shown.clear();
        r_2 outer = current;
        current = this;
        try {
            content.invoke(this, 0);
        } finally {
            current = outer;
        }
    }

    public void dispose() {
        disposed = true;
        CoroutineScopeKt.cancel(scope, null);
    }

    void invalidate() {
        if (scheduled || disposed) return;
        scheduled = true;
        handler.post(this::compose);
    }

    /** What a composable shows, under a name a reader can look up. */
    public void show(String key, Object value) {
        shown.put(key, value);
    }

    // getSkipping: every pass runs the whole content, so nothing is skipped.
    public boolean B() {
        return false;
    }

    // skipToGroupEnd
    public void P() {
    }

    // startReplaceGroup / endReplaceGroup: groups only matter when slots move, and here the
    // content reads its slots in the same order on every pass.
    public void U(int key) {
    }

    public void t(boolean unused) {
    }

    // rememberedValue: the next slot, or the Empty marker on the first pass.
    public Object K() {
        if (cursor == slots.size()) slots.add(l_2.b);
        return slots.get(cursor++);
    }

    // updateRememberedValue: stores into the slot K() just read.
    public void f0(Object value) {
        slots.set(cursor - 1, value);
    }

    // changed: keeps the value in the next slot and says whether it differs from the last pass.
    public boolean g(Object value) {
        Object old = K();
        if (old != l_2.b && Objects.equals(old, value)) return false;
        f0(value);
        return true;
    }

    public Supplier<Object> collectAsState(Object flow) {
        return collectAsState(flow, ((StateFlow<?>) flow).getValue());
    }

    /** Flow.collectAsState: a remembered state that a collection restarted per flow keeps up to date. */
    public Supplier<Object> collectAsState(Object flow, Object initial) {
        Object slot = K();
        if (slot == l_2.b) {
            slot = new i0_2(initial);
            f0(slot);
        }
        i0_2 state = (i0_2) slot;
        Object running = K();
        if (running == l_2.b || !Objects.equals(((Collecting) running).flow, flow)) {
            if (running != l_2.b) ((Collecting) running).job.cancel((CancellationException) null);
            Function2<Object, Continuation<? super Unit>, Object> keep = (value, continuation) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            };
            @SuppressWarnings("unchecked")
            Job job = FlowKt.launchIn(FlowKt.onEach((Flow<Object>) flow, keep), scope);
            f0(new Collecting(flow, job));
        }
        return state::getValue;
    }

    private record Collecting(Object flow, Job job) {
    }
}
