// Stand-in for ML Kit's BarcodeScanner: process(image) (a task of the barcodes found) and close().
package com.google.mlkit.vision.barcode;

public interface BarcodeScanner extends java.io.Closeable {
    /** A task of the List<Barcode> found in the image. */
    N2.u_2 process(com.google.mlkit.vision.common.InputImage image);

    @Override
    void close();
}
