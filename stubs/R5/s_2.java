// Stand-in for kotlin.jvm.internal.Ref.LongRef under its shortened name: X = element.
package R5;

public final class s_2 {
    public long X;

    @Override
    public String toString() {
        return String.valueOf(X);
    }
}
