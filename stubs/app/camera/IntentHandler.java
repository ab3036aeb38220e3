// Stand-in for Firebase Messaging's wakeful-intent completion; this stand-in holds no wake lock, so handling only marks the intent done.
package app.camera;

import android.content.Intent;

public final class IntentHandler {
    private IntentHandler() {
    }

    public static boolean handle(Intent intent) {
        return intent != null;
    }
}
