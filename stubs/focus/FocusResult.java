// Stand-in for camera-pipe's Result3A under a shortened name: status code (0 = ok; 11 = focus unsuccessful after a timeout).
package focus;

public final class FocusResult {
    public final int status;

    public FocusResult(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Result3A(status=" + status + ")";
    }
}
