// Stand-in for androidx.datastore's stringPreferencesKey under a shortened name: a(name) = the key (keys are equal by name).
package E2;

public final class w5_2 {
    private w5_2() {
    }

    public static Q0.f a(String name) {
        return Q0.f.stringKey(name);
    }
}
