// Stand-in for CameraX's JpegBytes2Disk quirk holder: quirk = the IncorrectJpegMetadataQuirk of the device, or null.
package jpeg;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import session.QuirkList;

public class JpegBytesFixer {
    public final Object quirk;

    public JpegBytesFixer(QuirkList quirks) {
        this.quirk = quirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
