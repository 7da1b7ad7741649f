// Stands in for kotlin.jvm.internal.Ref.ObjectRef: b is the element a lambda captured.
package kotlin.jvm.internal;

public final class H_2 {
    public Object b;
}
