// Stand-in for CameraX's Exif wrapper around an ExifInterface.
package imaging;

import exifio.ExifParser;

public class ExifTags {
    public final ExifParser parser;

    public ExifTags(ExifParser parser) {
        this.parser = parser;
    }
}
