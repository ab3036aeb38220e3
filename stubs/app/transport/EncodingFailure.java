// Stand-in for firebase-encoders' EncodingException.
package app.transport;

public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message) {
        super(message);
    }
}
