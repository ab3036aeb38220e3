// Stand-in for ML Kit's BarcodeScanning: getClient(options?) makes a scanner for those options; it decodes with ZXing.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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

        /** The barcodes ZXing finds in the image, of the options' formats (none found: an empty list). */
        @Override
        public N2.u_2 process(com.google.mlkit.vision.common.InputImage image) {
            if (closed) {
                return N2.u_2.forException(new IllegalStateException("This detector is already closed!"));
            }
            List<Barcode> barcodes = new ArrayList<>();
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(image.width, image.height, image.pixels)));
                for (Result found : new GenericMultipleBarcodeReader(new MultiFormatReader())
                        .decodeMultiple(bitmap, Map.of(DecodeHintType.TRY_HARDER, true))) {
                    int format = format(found.getBarcodeFormat());
                    if (options.formats == 0 || (options.formats & format) != 0) {
                        barcodes.add(new Barcode(format, found.getText()));
                    }
                }
            } catch (NotFoundException none) {
                // no barcode in the image
            } catch (RuntimeException e) {
                return N2.u_2.forException(e);
            }
            return N2.u_2.forResult(barcodes);
        }
    }

    /** ML Kit's FORMAT_* bits in order: CODE_128 = 1, CODE_39 = 2, ... QR_CODE = 256, ... AZTEC = 4096. */
    private static final List<BarcodeFormat> FORMATS = Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.PDF_417, BarcodeFormat.AZTEC);

    /** ML Kit's format of a ZXing format; -1 (FORMAT_UNKNOWN) for one ML Kit doesn't read. */
    static int format(BarcodeFormat format) {
        int bit = FORMATS.indexOf(format);
        return bit < 0 ? -1 : 1 << bit;
    }

    public static BarcodeScanner getClient() {
        return new Client(new BarcodeScannerOptions(0));
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new Client(options);
    }
}
