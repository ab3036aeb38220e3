// Stand-in for kotlinx.coroutines.flow.SharingCommand under its shortened name; same constants.
package e6;

import kotlinx.coroutines.flow.SharingCommand;

public enum W_2 {
    START, STOP, STOP_AND_RESET_REPLAY_CACHE;

    public SharingCommand toReal() {
        return SharingCommand.valueOf(name());
    }

    public static W_2 of(SharingCommand command) {
        return valueOf(command.name());
    }
}
