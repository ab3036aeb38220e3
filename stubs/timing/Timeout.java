// Stand-in for camera-pipe's DurationNs under its shortened name: a duration in nanoseconds.
package timing;

public final class Timeout {
    public final long nanos;

    public Timeout(long nanos) {
        this.nanos = nanos;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timeout && ((Timeout) other).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(nanos);
    }

    @Override
    public String toString() {
        return "DurationNs(value=" + nanos + ")";
    }
}
