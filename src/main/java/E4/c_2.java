// file_picker's FilePickerDelegate under a shortened name: the pending Dart result of a pick or save; c = success, b = error (each answers once).
package E4;

public class c_2 {
    public d5.o_2 pendingResult;

    public c_2() {
    }

    public c_2(d5.o_2 pendingResult) {
        this.pendingResult = pendingResult;
    }

    private synchronized d5.o_2 take() {
        d5.o_2 result = pendingResult;
        pendingResult = null;
        return result;
    }

    public void c(Object value) {
        d5.o_2 result = take();
        if (result != null) {
            result.c(value);
        }
    }

    public void b(String errorCode, String errorMessage) {
        d5.o_2 result = take();
        if (result != null) {
            result.b(errorCode, errorMessage, null);
        }
    }

    /** The context the save runs in. */
    public android.content.Context X;

    /** The bytes to save (null: the document is created empty). */
    public byte[] m0;

    /** The file name the save asked for. */
    public String n0;

    /** The file type the save asked for (an extension or a MIME type). */
    public String o0;
}
