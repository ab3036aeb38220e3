// Stand-in for a listener registration under a shortened name: sink.dispatch(value, key) hands a value to it.
package listeners;

public class Registration {
    /** Where values go: dispatch(value, key). */
    public interface Sink {
        void dispatch(Object value, Object key);
    }

    public final Sink sink;
    public final Object key;

    public Registration(Sink sink, Object key) {
        this.sink = sink;
        this.key = key;
    }
}
