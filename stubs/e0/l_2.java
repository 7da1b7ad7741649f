// Stands in for Compose UI's Modifier: b is the empty modifier, j chains another after this one.
// Nothing is drawn, so the chain is only kept.
package e0;

public class l_2 {
    public static final l_2 b = new l_2(null, null);

    private final l_2 outer;
    private final l_2 inner;

    private l_2(l_2 outer, l_2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** An element of a chain. */
    protected l_2() {
        this(null, null);
    }

    public l_2 j(l_2 other) {
        return this == b ? other : new l_2(this, other);
    }
}
