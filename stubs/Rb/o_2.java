package Rb;

import kotlin.ResultKt;

// Stand-in for kotlin.ResultKt: b is throwOnFailure, which a suspend lambda calls on the value it
// is resumed with.
public final class o_2 {
    private o_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
