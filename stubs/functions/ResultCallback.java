// Stand-in for kotlin.jvm.functions.Function1 under a shortened name: a one-argument callback (invoke).
package functions;

public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
