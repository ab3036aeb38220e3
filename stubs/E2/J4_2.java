// Stand-in for kotlin.enums.EnumEntriesKt under a shortened name: a(values) = enumEntries, as a J5.a_2.
package E2;

import kotlin.enums.EnumEntriesKt;

public final class J4_2 {
    private J4_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static J5.a_2 a(Enum[] values) {
        return new J5.a_2.Entries(EnumEntriesKt.enumEntries(values));
    }
}