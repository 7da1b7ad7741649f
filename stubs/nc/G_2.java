// Stands in for Compose foundation's HorizontalPager: nothing is laid out, so only the current
// page is composed.
package nc;

import I.I_2;
import S.m_2;
import e0.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class G_2 {
    private G_2() {
    }

    public static void h(I_2 state, l_2 modifier, Object contentPadding, Object pageSize,
            int beyondViewportPageCount, float pageSpacing, Object verticalAlignment, Object flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout, Object key, Object pageNestedScrollConnection,
            Function4<Object, Integer, m_2, Integer, Unit> pageContent, m_2 composer, int changed, int changed1,
            int defaults) {
        pageContent.invoke(null, state.e.b.h(), composer, 0);
    }
}
