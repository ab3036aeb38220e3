// Stand-in for kotlin.NotImplementedError under its shortened name (what TODO() throws).
package C5;

public class i extends Error {
    public i() {
        super("An operation is not implemented.");
    }

    public i(String message) {
        super(message);
    }
}
