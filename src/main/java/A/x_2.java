// An R8 lambda group under a shortened name; kind picks the body (the printing plugin's HTML result, kind 1, is app.config.TaggedAdapter's onHtmlRendered/onHtmlError): 3 = a Play Services task continuation that passes the task's outcome on to a TaskCompletionSource (N2.m_2); other kinds hand the value to the Function1 target.
package A;

import kotlin.jvm.functions.Function1;

public final class x_2 implements Function1<Object, Object>, app.camera.TaskListener {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (kind) {
            case 3: {
                N2.u_2 task = (N2.u_2) value;
                N2.u_2 source = ((N2.m_2) target).a;
                if (!source.isComplete()) {
                    if (task.succeeded()) {
                        source.setResult(task.result());
                    } else {
                        source.setException(task.error());
                    }
                }
                return null;
            }
            default:
                return ((Function1<Object, Object>) target).invoke(value);
        }
    }

    @Override
    public void onComplete(N2.u_2 task) {
        invoke(task);
    }

    @Override
    public Object then(N2.u_2 task) {
        return invoke(task);
    }
}
