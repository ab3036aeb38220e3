// Stand-in for Play Services' GoogleApi.Settings under its shortened name: b = DEFAULT_SETTINGS.
package n2;

public final class h_2 {
    public static final h_2 b = new h_2();
}
