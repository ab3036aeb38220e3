// Stand-in for CameraX's AudioStream.
package streams;

public class AudioStream {
}
