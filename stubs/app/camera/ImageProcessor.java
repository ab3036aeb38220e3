// Stand-in for CameraX's ImageAnalysis.Analyzer: processImage(frame) = analyze.
package app.camera;

public interface ImageProcessor {
    void processImage(ImageProxyData image);
}
