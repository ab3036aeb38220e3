/*
 * Continuation for StateOwner.collect. On resume it stores the result in value, ORs
 * Integer.MIN_VALUE into label and calls collect again with four nulls and itself; argument, items
 * and job are left for collect to use.
 */
package camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class StateContinuation extends ContinuationImpl {
    public String argument;
    public List items;
    public b6.B_2 job;
    public Object value;
    public int label;
    public final StateOwner owner;

    public StateContinuation(StateOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= -2147483648;
        return this.owner.collect(null, null, null, null, this);
    }
}
