// file_selector's FileSelectorNativeException (Pigeon data class): an error code and message attached to a picked file.
package files;

import java.util.ArrayList;
import java.util.List;

public final class FileSelectorError {
    public final FileSelectorErrorKind kind;
    public final String message;

    public FileSelectorError(FileSelectorErrorKind kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    public List<Object> toList() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(kind);
        list.add(message);
        return list;
    }
}
