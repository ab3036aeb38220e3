// Stand-in for a Flutter event sink under a shortened name: complete/success send a value, error sends an error.
package app.channel;

public interface Completer {
    void complete(Object value);

    void success(Object value);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
