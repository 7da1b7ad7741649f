// Stands in for kotlinx.serialization.json's JsonNamesMap helpers: d is namingStrategy (classes only),
// a is putOrThrow (one name may lead to one element only).
package Dc;

import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class o_2 {
    private o_2() {
    }

    public static JsonNamingStrategy d(SerialDescriptor descriptor, Cc.c_2 json) {
        return descriptor.getKind() == StructureKind.CLASS.INSTANCE ? json.json.getConfiguration().getNamingStrategy() : null;
    }

    public static void a(Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) {
        Integer other = map.get(name);
        if (other != null) {
            throw new SerializationException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property " + descriptor.getElementName(other) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
