// Stand-in for the measurement library's supplier of its flags object (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class d4_2 {
    public static final d4_2 c = new d4_2();

    private final f4_2 flags = new f4_2();

    public c4_2 get() {
        return flags;
    }
}
