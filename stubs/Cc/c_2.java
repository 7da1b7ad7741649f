// Stands in for kotlinx.serialization.json's Json as the names map reads it: a is its configuration,
// whose m is decodeEnumsCaseInsensitive.
package Cc;

import kotlinx.serialization.json.Json;

public final class c_2 {
    public final Json json;
    public final Configuration a;

    public c_2(Json json) {
        this.json = json;
        this.a = new Configuration(json.getConfiguration().getDecodeEnumsCaseInsensitive());
    }

    public static final class Configuration {
        public final boolean m;

        Configuration(boolean m) {
            this.m = m;
        }
    }
}
