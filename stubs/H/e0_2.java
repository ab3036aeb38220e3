// Stand-in for CameraX's ImageCapture.OutputFileResults under its shortened name: X = the saved Uri.
package H;

import android.net.Uri;

public class e0_2 {
    public final Uri X;

    public e0_2(Uri X) {
        this.X = X;
    }
}
