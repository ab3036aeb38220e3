package app.session;

import E2.r6_2;

public final class TimeOffset {

    public static final TimeOffset INSTANCE = new TimeOffset();
    public final a6.d_2 offset = r6_2.c(0L);

    // True when second lies exactly the current offset after first.
    public final boolean matches(long first, long second) {
        // Example: with offset 5, first 10 and second 15 match, since 10 - 15 + 5 = 0.
        return first - second + ((Number) offset.a).longValue() == 0;
    }
}
