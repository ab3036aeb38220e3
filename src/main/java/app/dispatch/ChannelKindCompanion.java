package app.dispatch;

/** The scanner was asked to start while already started. */
public class ChannelKindCompanion extends Exception {
    public ChannelKindCompanion() {
        super("The scanner was already started.");
    }
}
