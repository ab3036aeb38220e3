// Stand-in for kotlin.io.FileSystemException under its shortened name: (file, other, reason) in the message.
package N5;

import java.io.File;
import java.io.IOException;

public class b_2 extends IOException {
    public final File file;
    public final File other;
    public final String reason;

    public b_2(File file, File other, String reason) {
        super(file + (other != null ? " -> " + other : "") + (reason != null ? ": " + reason : ""));
        this.file = file;
        this.other = other;
        this.reason = reason;
    }
}
