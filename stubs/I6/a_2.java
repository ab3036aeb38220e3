// Stand-in for a suspend lambda under its shortened name; kind 2 cancels the Job held in the ref and waits for it.
package I6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class a_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef ref;
    public final int kind;
    private int label;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(kotlin.jvm.internal.Ref.ObjectRef ref, Continuation completion, int kind) {
        super(2, completion);
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        return new a_2(ref, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((a_2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                Object held = ref.element;
                if (held instanceof Job) {
                    label = 1;
                    Object r = JobKt.cancelAndJoin((Job) held, this);
                    if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return r;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
