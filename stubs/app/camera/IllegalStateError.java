// Stand-in for kotlin.NoWhenBranchMatchedException as the exhaustive-when fallback (the int is the site).
package app.camera;

public class IllegalStateError extends RuntimeException {
    public IllegalStateError(int site) {
        super("No when-branch matched (" + site + ")");
    }
}
