// Stand-in for androidx ExifInterface read from a stream; this stand-in keeps the bytes for ExifTags.
package exifio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExifParser {
    public final byte[] bytes;

    public ExifParser(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        bytes = out.toByteArray();
        if (bytes.length < 2 || (bytes[0] & 0xFF) != 0xFF || (bytes[1] & 0xFF) != 0xD8) {
            throw new IOException("Not a JPEG stream");
        }
    }
}
