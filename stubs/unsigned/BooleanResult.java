// Stand-in for kotlin.Result's box under a shortened name: value is the (successful) result.
package unsigned;

public final class BooleanResult {
    public final Object value;

    public BooleanResult(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Success(" + value + ")";
    }
}
