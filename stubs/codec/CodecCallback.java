// Stand-in for CameraX EncoderImpl's MediaCodec callback: its encoder and whether it was reset.
package codec;

public class CodecCallback {
    public final CodecSession session;
    public boolean reset;

    public CodecCallback(CodecSession session) {
        this.session = session;
    }
}
