// Stand-in for the measurement library's flags interface (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public interface c4_2 {
}
