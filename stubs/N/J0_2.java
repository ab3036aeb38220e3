// Stand-in for CameraX's Quirks under its shortened name: the list of quirks; d(quirks) = their names joined.
package N;

import java.util.ArrayList;
import java.util.List;

public class J0_2 {
    public final List<Object> quirks;

    public J0_2(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public Object a(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }

    public static String d(J0_2 quirks) {
        StringBuilder sb = new StringBuilder();
        for (Object quirk : quirks.quirks) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(quirk.getClass().getSimpleName());
        }
        return sb.toString();
    }
}
