// Stands in for Compose ConstraintLayout's ConstrainedLayoutReference with its ConstrainScope: the
// edges a child's top and bottom are linked to (PARENT or another reference) and whether it shows.
package X0;

public final class Ref extends e0.l_2 {
    public static final Object PARENT = new Object();

    final s_2 scope;
    public Object top;
    public Object bottom;
    public boolean visible = true;

    Ref(s_2 scope) {
        this.scope = scope;
    }
}
