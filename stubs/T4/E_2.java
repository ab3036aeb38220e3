// Stand-in for Play Services' TaskApiCall.Builder under a shortened name: b() = builder, d = the remote call, c = the method key, a() = build.
package T4;

public class E_2 {
    public Object d;
    public int c;

    public static E_2 b() {
        return new E_2();
    }

    public Call a() {
        return new Call(d, c);
    }

    public static final class Call {
        public final Object remoteCall;
        public final int methodKey;

        public Call(Object remoteCall, int methodKey) {
            this.remoteCall = remoteCall;
            this.methodKey = methodKey;
        }
    }
}
