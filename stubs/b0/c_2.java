// Stands in for a Compose click action kept by the composition: a runs the action it was made with.
package b0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c_2 {
    private final Function0<Unit> action;

    public c_2(Function0<Unit> action) {
        this.action = action;
    }

    public void a() {
        action.invoke();
    }
}
