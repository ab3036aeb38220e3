// Stand-in for an unidentified library outcome value.
package outcomes;

public class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
