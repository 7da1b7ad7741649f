// Stands in for kotlinx.serialization's StructureKind: d is OBJECT.
package zc;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class n_2 {
    public static final SerialKind d = StructureKind.OBJECT.INSTANCE;

    private n_2() {
    }
}
