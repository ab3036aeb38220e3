// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under another shortened name: X = element.
package R5;

public final class q implements java.io.Serializable {
    public Object X;

    @Override
    public String toString() {
        return String.valueOf(X);
    }
}
