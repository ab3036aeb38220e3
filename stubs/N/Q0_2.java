// Stand-in for CameraX SessionConfig.ValidatingBuilder under its shortened name: c() = isValid.
package N;

public class Q0_2 {
    public boolean valid;

    public Q0_2(boolean valid) {
        this.valid = valid;
    }

    public boolean c() {
        return valid;
    }

    private final R0_2 merged = new R0_2();

    /** A builder that is valid until an invalid config is added. */
    public Q0_2() {
        this(true);
    }

    /** add(sessionConfig): merges its surfaces, template and frame rate range; a null config makes the result invalid. */
    public void a(Object sessionConfig) {
        if (!(sessionConfig instanceof R0_2)) {
            valid = false;
            return;
        }
        R0_2 config = (R0_2) sessionConfig;
        for (i0_2 surface : config.b()) {
            merged.addSurface(surface, config.g.a.contains(surface));
        }
        if (config.g.c != -1) {
            if (merged.g.c != -1 && merged.g.c != config.g.c) {
                valid = false;
            }
            merged.g.c = config.g.c;
        }
        android.util.Range<Integer> range = config.g.a();
        if (range.getUpper() > merged.g.a().getUpper()) {
            merged.g.expectedFrameRateRange = range;
        }
        if (merged.f == null) {
            merged.f = config.f;
        }
    }

    /** build(): the merged session config. */
    public R0_2 b() {
        return merged;
    }
}
