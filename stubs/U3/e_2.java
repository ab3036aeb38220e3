// Stand-in for FirebaseInstallations under its shortened name: d() = getId, the installation id kept in its cache file;
// when that file has been deleted, a new id is made and written.
package U3;

import java.io.File;

public class e_2 extends f {
    private String id;
    private boolean written;

    public e_2(File file, String id) {
        super(file);
        this.id = id;
    }

    public e_2(File file) {
        this(file, java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 22));
    }

    public synchronized N2.u_2 d() {
        File file = cache.file();
        try {
            if (file.isFile()) {
                written = true;
                return N2.u_2.forResult(new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
            }
            if (written) {
                id = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            }
            java.nio.file.Files.write(file.toPath(), id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            written = true;
            return N2.u_2.forResult(id);
        } catch (java.io.IOException e) {
            return N2.u_2.forException(e);
        }
    }
}
