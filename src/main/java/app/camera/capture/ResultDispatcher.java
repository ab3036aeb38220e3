/*
 * Runnable that completes the completer of an ImageCaptureHandler with the captured LinkedHashMap.
 * kind is stored and switched on, but kinds 0, 1, 2 and every other value all take the same steps.
 */
package app.camera.capture;

import app.channel.Completer;

import java.util.LinkedHashMap;

public final class ResultDispatcher implements Runnable {
    public final ImageCaptureHandler onSuccess;
    public final LinkedHashMap onFailure;
    public final int kind;

    /**
     * kind is the third parameter. The map passed here is the value the completer receives.
     */
    public ResultDispatcher(ImageCaptureHandler onSuccess, LinkedHashMap onFailure, int kind) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The completer is read when run executes, not when the runnable is built, so a
                // completer set or cleared in between is the one that counts. A null completer
                // means nothing happens.
                Completer completer = this.onSuccess.completer;
                if (completer != null) {
                    completer.complete(onFailure);
                }
                break;
            }
            case 1: {
                Completer completer = this.onSuccess.completer;
                if (completer != null) {
                    completer.complete(onFailure);
                }
                break;
            }
            case 2: {
                Completer completer = this.onSuccess.completer;
                if (completer != null) {
                    completer.complete(onFailure);
                }
                break;
            }
            default: {
                Completer completer = this.onSuccess.completer;
                if (completer != null) {
                    completer.complete(onFailure);
                }
            }
        }

    }
}
