/*
 * Continuation for StateOwner.emit. On resume it stores the result in input, ORs Integer.MIN_VALUE
 * into field and calls emit again with a null value and itself; state is left for emit to use.
 */
package camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleResultContinuation extends ContinuationImpl {
    public CameraState state;
    public Object input;
    public int field;
    public final StateOwner owner;

    public SingleResultContinuation(StateOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.field |= -2147483648;
        return this.owner.emit(null, this);
    }
}
