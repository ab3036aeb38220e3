// Stand-in for CameraX's ProcessingNode under its shortened name: the executor and characteristics, the input spec (d)
// and the processing operations (e-l), m = the JPEG quirks, n = whether the YUV-to-JPEG path is forced.
package M;

import android.hardware.camera2.CameraCharacteristics;

import java.util.concurrent.Executor;

public class m_2 {
    public final Executor executor;
    public final CameraCharacteristics characteristics;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i_2;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public boolean n;

    public m_2(Executor executor, CameraCharacteristics characteristics) {
        this.executor = executor;
        this.characteristics = characteristics;
    }
}
