// Stands in for kotlin.collections.CollectionsKt: X is toLongArray, V toIntArray, Q singleOrNull.
package Sb;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class H_2 {
    private H_2() {
    }

    public static long[] X(Collection<Long> values) {
        return CollectionsKt.toLongArray(values);
    }

    public static int[] V(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    public static <T> T Q(List<? extends T> values) {
        return CollectionsKt.singleOrNull(values);
    }
}
