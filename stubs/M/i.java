// Stand-in for CameraX's reader-closing step under its shortened name: closes the reader once its surface terminated.
package M;

public class i implements Runnable {
    public final H.C0_2 reader;
    public final int kind;

    public i(H.C0_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (reader != null) {
            reader.closeReader();
        }
    }
}
