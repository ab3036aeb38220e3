// Stand-in for flutter_secure_storage's options under its shortened name: the preferences that record the migration.
package r1;

import android.content.SharedPreferences;

public class a_2 {
    public final SharedPreferences preferences;

    public a_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
