// Stand-in for CameraX's ImageProxy as the image stream holds it: close() frees the frame.
package app.common

interface FrameHolder {
    fun close()
}
