// Stand-in for a library helper under its shortened name: d(task, state) hands the task's state back.
package x6;

public final class O {
    private O() {
    }

    public static Object d(v6.f task, Object state) {
        return state;
    }
}
