// Stand-in for ML Kit's BarcodeScanner: only close().
package com.google.mlkit.vision.barcode;

public interface BarcodeScanner extends java.io.Closeable {
    @Override
    void close();
}
