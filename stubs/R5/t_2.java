// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its shortened name: X = element.
package R5;

public final class t_2 {
    public Object X;

    @Override
    public String toString() {
        return String.valueOf(X);
    }
}
