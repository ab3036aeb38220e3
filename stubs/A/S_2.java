// Stand-in for camera-pipe GraphState under its shortened name: c = GraphStateStarting.
package A;

public final class S_2 {
    public static final S_2 c = new S_2("GraphStateStarting");
    public static final S_2 d = new S_2("GraphStateStarted");
    public static final S_2 e = new S_2("GraphStateStopped");

    private final String name;

    private S_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
