// Stands in for Compose's MutableState (runtime): a value that has the compositions which read it
// run again when it changes.
package S;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class i0_2 implements q_2 {
    private final Set<r_2> readers = new CopyOnWriteArraySet<>();
    private volatile Object value;

    public i0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        r_2 reading = r_2.current;
        if (reading != null) readers.add(reading);
        return value;
    }

    public void setValue(Object value) {
        // Like Compose's structural equality policy: an equal value invalidates nothing.
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        for (r_2 reader : readers) reader.invalidate();
    }
}
