// Stand-in for Flutter's MethodCall under its shortened name: a = the method, b = the arguments.
package e5;

import io.flutter.plugin.common.MethodCall;

public class n_2 extends MethodCall {
    public final String a;
    public final Object b;

    public n_2(String a, Object b) {
        super(a, b);
        this.a = a;
        this.b = b;
    }
}
