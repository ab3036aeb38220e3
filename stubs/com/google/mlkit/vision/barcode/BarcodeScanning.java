// Stand-in for ML Kit's BarcodeScanning: getClient(options?) makes a scanner for those options.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner made by getClient: options = what it looks for; closed once closed. */
    public static class Client implements BarcodeScanner {
        public final BarcodeScannerOptions options;
        public volatile boolean closed;

        public Client(BarcodeScannerOptions options) {
            this.options = options;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    public static BarcodeScanner getClient() {
        return new Client(new BarcodeScannerOptions(0));
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new Client(options);
    }
}
