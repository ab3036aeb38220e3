// Stand-in for an unidentified library event payload.
package payload;

public class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
