// The camera plugin's image-stream formats (what each frame map carries).
package app.camera.capture;

public enum ImageFormat {
    JPEG,
    YUV_420_888,
    NV21,
    RGBA_8888
}
