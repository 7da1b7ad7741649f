// Stands in for kotlinx.serialization's SerialKind: a is ENUM.
package zc;

import kotlinx.serialization.descriptors.SerialKind;

public final class l_2 {
    public static final SerialKind a = SerialKind.ENUM.INSTANCE;

    private l_2() {
    }
}
