// Stand-in for CameraX's surface-output close listener (androidx Consumer), kind picks the owner it updates.
package callbacks;

import composite.SurfaceOutput;
import function.Acceptor;
import render.PreviewPipeline;

public final class CallbackConsumer implements Acceptor {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object lastValue;

    public CallbackConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        lastValue = value;
        switch (kind) {
            case 1 -> ((PreviewPipeline) first).surfaces.remove(second);
            case 2 -> ((SurfaceOutput) first).surfaces.remove(second);
            default -> {
                if (first instanceof Acceptor) {
                    ((Acceptor) first).accept(value);
                }
            }
        }
    }
}
