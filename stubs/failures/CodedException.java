// Stand-in for Firebase's FirebaseException with a status code under a shortened name.
package failures;

public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }
}
