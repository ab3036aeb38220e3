// Stand-in for ML Kit's Barcode: a found barcode's format (FORMAT_* bit, -1 unknown) and raw value.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }
}
