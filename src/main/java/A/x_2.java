// An R8 lambda group under a shortened name; kind picks the body (the printing plugin's HTML result, kind 1, is app.config.TaggedAdapter's onHtmlRendered/onHtmlError, a Play Services task continuation, kind 3, is TaggedAdapter's then): the kinds made here hand the value to the Function1 target.
package A;

import kotlin.jvm.functions.Function1;

public final class x_2 implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        return ((Function1<Object, Object>) target).invoke(value);
    }
}
