package app.session;

import E2.J4_2;

/**
 * Origins a capture can come from. A new constant also shows up in values() and in entries.
 */
public enum CaptureSource {
    CAMERA,
    SCOPE,
    THREAD;

    private static final J5.a_2 entries = J4_2.a(values());
}
