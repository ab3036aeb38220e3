// Stand-in for ML Kit's InputImage: fromFilePath reads the image file's pixels (ARGB) for the scanner.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Ignores context, reading uri's path via ImageIO; ML Kit opens the Uri through context.
 */
public class InputImage {
    public final int width;
    public final int height;
    public final int[] pixels;

    private InputImage(BufferedImage image) {
        width = image.getWidth();
        height = image.getHeight();
        pixels = image.getRGB(0, 0, width, height, null, 0, width);
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        BufferedImage image = javax.imageio.ImageIO.read(new File(uri.getPath()));
        if (image == null) {
            throw new IOException("Unable to decode the image " + uri.getPath());
        }
        return new InputImage(image);
    }
}
