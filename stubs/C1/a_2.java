// Stand-in for androidx.core's OperationCanceledException under its shortened name: (message, kind).
package C1;

public class a_2 extends RuntimeException {
    public a_2(String message, int kind) {
        super(message);
    }
}
