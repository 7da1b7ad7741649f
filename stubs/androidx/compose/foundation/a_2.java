// Stands in for Compose foundation's background modifier: nothing is drawn, so the modifier is kept as it is.
package androidx.compose.foundation;

import e0.l_2;

public final class a_2 {
    private a_2() {
    }

    public static l_2 e(l_2 modifier, long color, Object shape) {
        return modifier;
    }
}
