// Stand-in for an unidentified library value recorded by LevelRecord.
package app.config;

public class LevelValue {
    public final Object value;

    public LevelValue(Object value) {
        this.value = value;
    }
}
