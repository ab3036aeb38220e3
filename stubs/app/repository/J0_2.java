// Stand-in for camera-pipe's 3A request priority under its shortened name: b = the default priority.
package app.repository;

public final class J0_2 {
    public static final J0_2 b = new J0_2("DEFAULT");

    public final String name;

    private J0_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
