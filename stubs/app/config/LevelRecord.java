// Stand-in for an unidentified library record that keeps the latest LevelValue.
package app.config;

public class LevelRecord {
    public LevelValue current;

    public void update(LevelValue value) {
        current = value;
    }
}
