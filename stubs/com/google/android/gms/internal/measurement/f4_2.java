// Stand-in for the measurement library's flags object and its one flag (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public final class f4_2 implements c4_2 {
    public static final Flag a = new Flag();

    /** A settable Boolean flag, false until set. */
    public static final class Flag {
        private volatile Boolean value = false;

        public Object a() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
