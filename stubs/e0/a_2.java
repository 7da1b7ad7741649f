// Stands in for Compose UI's Alignment companion: k is an alignment handed to a pager, which
// this renderer does not place.
package e0;

public final class a_2 {
    public static final Object k = new Object();

    private a_2() {
    }
}
