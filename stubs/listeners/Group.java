// Stand-in for a listener group under a shortened name: listeners = its registrations, in order.
package listeners;

import java.util.ArrayList;

public class Group {
    public final ArrayList listeners = new ArrayList();
}
