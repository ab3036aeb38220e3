// Stand-in for an unidentified library holder of one value.
package holder;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
