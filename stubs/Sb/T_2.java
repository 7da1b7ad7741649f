package Sb;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Stand-in for kotlin.collections.MapsKt: g is mapOf(vararg pairs), d emptyMap().
public final class T_2 {
    private T_2() {
    }

    public static <K, V> Map<K, V> d() {
        return MapsKt.emptyMap();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> g(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
