/*
 * Continuation for Loader.load. On resume it stores the result in value, ORs Integer.MIN_VALUE
 * into field and re-enters load with null and zero arguments and itself as the continuation.
 */
package app.camera.capture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ContinuationLoader extends ContinuationImpl {
    public Object value;
    public int field;
    public final Loader owner;
    public Function1 handler;

    public ContinuationLoader(Loader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.field |= -2147483648;
        return this.owner.load(null, null, 0, null, this);
    }
}
