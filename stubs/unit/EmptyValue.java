// Stand-in for a shared empty placeholder value (like kotlin.Unit) under its shortened name.
package unit;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
