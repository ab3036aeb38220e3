// Stand-in for CameraX's DefaultSurfaceProcessor: GL executor, renderer state, outputs, pending inputs and frame callbacks.
package render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import exec.OutputConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewPipeline implements SurfaceTexture.OnFrameAvailableListener {
    public OutputConfig outputConfig;
    public final PipelineState state = new PipelineState();
    public final Map<Object, Object> surfaces = new LinkedHashMap<>();
    public int pendingCount;
    public Handler handler;
    public final List<Object> callbacks = new ArrayList<>();
    public int framesAvailable;

    /**
     * CameraX renders the frame to each output surface here; this stub only counts and notifies.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        framesAvailable++;
        for (Object callback : new ArrayList<>(callbacks)) {
            ((FrameCallback) callback).onFrame(texture);
        }
        callbacks.clear();
    }
}
