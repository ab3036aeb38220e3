// Stand-in for a library's resettable, labelled, closeable component (close, reset, setLabel).
package app.state;

public interface DeviceStateListener {
    void close();

    void reset();

    void setLabel(String label);
}