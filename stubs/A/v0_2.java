// Stand-in for camera-pipe StreamId under its shortened name.
package A;

public final class v0_2 {
    public final int a;

    public v0_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v0_2 && ((v0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "StreamId-" + a;
    }
}
