// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a boolean that code run later can read and
// change); hands on to it.
package kotlin.jvm.internal;

public final class D_2 {
    private final Ref.BooleanRef ref = new Ref.BooleanRef();

    public D_2(int initial) {
        ref.element = initial != 0;
    }

    public boolean getB() {
        return ref.element;
    }

    public void setB(boolean value) {
        ref.element = value;
    }
}
