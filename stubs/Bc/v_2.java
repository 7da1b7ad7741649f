// Stands in for kotlinx.serialization's EnumDescriptor (internal there): an enum's descriptor whose
// elements are its constants, added by j (addElement).
package Bc;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class v_2 extends PluginGeneratedSerialDescriptor {
    public v_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }

    public void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
