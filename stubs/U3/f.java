// Stand-in for Firebase Installations under its shortened name: cache = the persisted installation-id store, whose file() is where it lives.
package U3;

import java.io.File;

public class f {
    public final Cache cache;

    public f(File file) {
        this.cache = new Cache(file);
    }

    public static final class Cache {
        private final File file;

        public Cache(File file) {
            this.file = file;
        }

        public File file() {
            return file;
        }
    }
}
