// Stand-in for androidx.datastore's SharedPreferencesMigration constants under a shortened name: a = MIGRATE_ALL_KEYS (matched by identity).
package P0;

import java.util.LinkedHashSet;
import java.util.Set;

public final class l_2 {
    private l_2() {
    }

    public static final Set<String> a = new LinkedHashSet<>();
}
