// Stand-in for CameraX's DualSurfaceProcessor: counters, GL config, the two input textures, handler and outputs.
package composite;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import exec.OutputConfig;
import java.util.LinkedHashMap;
import java.util.Map;

public class SurfaceOutput implements SurfaceTexture.OnFrameAvailableListener {
    public int count;
    public final SurfaceConfig config = new SurfaceConfig();
    public OutputConfig outputConfig;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler handler;
    public final Map<Object, Object> surfaces = new LinkedHashMap<>();
    public int framesAvailable;

    /**
     * Only counts frames; CameraX here updates both textures and draws each output.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        framesAvailable++;
    }
}
