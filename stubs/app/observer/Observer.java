// Stand-in for the camera library's LiveData observer (one class, kind picks the owner's role): keeps the latest value it was told of.
package app.observer;

public final class Observer implements androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final Object owner;
    /** The latest value seen, null before the first. */
    public volatile Object lastValue;

    public Observer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        lastValue = value;
    }
}
