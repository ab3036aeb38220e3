// Stand-in for kotlin.jvm.internal.CallableReference under its shortened name: X = NO_RECEIVER.
package R5;

public final class b_2 {
    public static final Object X = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private b_2() {
    }
}
