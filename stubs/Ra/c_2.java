// Stands in for Compose ConstraintLayout's reference holder: c is the scope it makes references from.
package Ra;

public final class c_2 {
    public final Object c;

    public c_2(Object scope) {
        c = scope;
    }
}
