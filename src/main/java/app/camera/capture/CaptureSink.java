// The camera plugin's Pigeon result sink: reply.t(value) sends the encoded result back to Dart.
package app.camera.capture;

public final class CaptureSink {
    public final e5.a_2 reply;

    public CaptureSink(e5.a_2 reply) {
        this.reply = reply;
    }
}
