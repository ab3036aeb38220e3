// Stand-in for Play Services' location Priority checks under a shortened name: a(priority) = checkValidPriority.
package J2;

public final class l_2 {
    private l_2() {
    }

    public static void a(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
