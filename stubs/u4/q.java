// Stand-in for Kable's Characteristic.Properties under its shortened name: a = the platform property bits; a(bits) names them.
package u4;

import java.util.ArrayList;
import java.util.List;

public final class q {
    public final int a;

    public q(int bits) {
        this.a = bits;
    }

    /** The names of the set bits, joined with '|', e.g. "WriteWithoutResponse|Notify". */
    public static String a(int bits) {
        String[] names = {"Broadcast", "Read", "WriteWithoutResponse", "Write", "Notify", "Indicate",
                "SignedWrite", "ExtendedProperties"};
        List<String> set = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if ((bits & (1 << i)) != 0) {
                set.add(names[i]);
            }
        }
        return String.join("|", set);
    }

    @Override
    public String toString() {
        return "Properties(" + a(a) + ")";
    }
}
