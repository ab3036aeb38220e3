// Stand-in for kotlin.jvm.functions.Function2 under a shortened name.
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
