package app.holder;

/**
 * A pair of the devices plugin's services, as the plugin's handlers read them: {@link #first} and
 * {@link #second}. {@code app.platform.bridge.PluginDispatcher} is the pair the plugin builds.
 */
public class CapturedValues {
    public final Object first;
    public final Object second;

    /** A pair whose services are not set (objects that are not a services pair). */
    public CapturedValues() {
        this(null, null);
    }

    public CapturedValues(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The first service under the name the Kotlin handlers use. */
    public final Object getPrimary() {
        return first;
    }

    /** The second service under the name the Kotlin handlers use. */
    public final Object getSecondary() {
        return second;
    }
}
