// Stands in for Compose ConstraintLayout's ConstraintLayoutScope: b() hands out the pass's
// references in order (c counts them, so each pass gets the same ones), a(...) runs a child's
// constrain block on its reference and a keeps the references constrained this pass.
package X0;

import e0.l_2;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class s_2 {
    public final ArrayList<Ref> a = new ArrayList<>();
    public Ra.c_2 b;
    public int c;
    private final ArrayList<Ref> refs = new ArrayList<>();

    public Ref b() {
        if (c == refs.size()) refs.add(new Ref(this));
        return refs.get(c++);
    }

    /** Modifier.constrainAs. */
    @SuppressWarnings("unchecked")
    public static l_2 a(l_2 modifier, Ref ref, Function1<?, ?> constrain) {
        ((Function1<Ref, ?>) constrain).invoke(ref);
        ref.scope.a.add(ref);
        return modifier.j(ref);
    }
}
