// Stand-in for kotlin.coroutines.jvm.internal.Boxing under a shortened name.
package app.coroutine.impl;

public final class Boxing {
    private Boxing() {
    }

    public static Integer box(int value) {
        return value;
    }
}
