// Stand-in for a library's cached display and display metrics, guarded by a lock.
package display;

public class DisplayCache {
    public final Object lock = new Object();
    public Object cachedDisplay;
    public Object cachedMetrics;
}
