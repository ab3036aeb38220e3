// Stand-in for ML Kit's BarcodeScannerOptions: the barcode formats to look for (0 = all).
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    public final int formats;

    public BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }
}
