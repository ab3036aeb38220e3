// file_selector's FileSelectorExceptionCode (Pigeon enum).
package files;

public enum FileSelectorErrorKind {
    SECURITY_EXCEPTION,
    IO_EXCEPTION,
    ILLEGAL_ARGUMENT_EXCEPTION,
    ILLEGAL_STATE_EXCEPTION
}
