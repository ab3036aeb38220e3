// Stand-in for kotlin.io.NoSuchFileException under its shortened name: (file, other, reason).
package N5;

import java.io.File;

public class a_2 extends b_2 {
    public a_2(File file, File other, String reason) {
        super(file, other, reason);
    }
}
