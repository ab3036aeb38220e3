// Stand-in for kotlin.jvm.functions.Function1 under its shortened name; h = invoke.
package Q5;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
