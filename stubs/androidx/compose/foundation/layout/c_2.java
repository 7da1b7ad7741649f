// Stands in for Compose foundation layout's Box: composes its content (no box scope: nothing is placed).
package androidx.compose.foundation.layout;

import S.m_2;
import e0.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class c_2 {
    private c_2() {
    }

    public static void a(l_2 modifier, Object contentAlignment, boolean propagateMinConstraints,
            Function3<Object, m_2, Integer, Unit> content, m_2 composer, int changed, int defaults) {
        content.invoke(null, composer, 0);
    }
}
