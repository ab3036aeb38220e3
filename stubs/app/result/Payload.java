// Stand-in for a one-value box of the Kotlin runtime (a result carried to a callback) under a descriptive name: value.
package app.result;

public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
