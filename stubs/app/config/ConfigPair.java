// Stand-in for CameraX's pair of use-case configs (the extended config and the camera's default config) kept per use case.
package app.config;

public final class ConfigPair {
    public final Object first;
    public final Object second;

    public ConfigPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}