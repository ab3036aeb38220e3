// Stand-in for androidx ExifInterface under a shortened name: read from a file path, C() = saveAttributes (hands on to android.media.ExifInterface).
package U0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.UncheckedIOException;

public class g_2 {
    private final ExifInterface exif;

    public g_2(String path) {
        try {
            this.exif = new ExifInterface(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void C() throws IOException {
        exif.saveAttributes();
    }
}
