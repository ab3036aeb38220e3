// Stand-in for CameraX's capture-callback runnable under its shortened name: hands a postview bitmap (kind 0) or a final image (kind 2) to the processor.
package M;

public class s_2 implements Runnable {
    public final f processor;
    public final Object value;
    public final int kind;

    public s_2(f processor, Object value, int kind) {
        this.processor = processor;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && value instanceof AutoCloseable) {
            try {
                ((AutoCloseable) value).close();
            } catch (Exception ignored) {
            }
        }
    }
}
