// Stand-in for ML Kit's ZoomSuggestionOptions: its ZoomCallback (setZoom(ratio) = whether the zoom was applied).
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
