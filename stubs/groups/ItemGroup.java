// Stand-in for an unidentified library group of items.
package groups;

import java.util.ArrayList;
import java.util.Collection;

public class ItemGroup {
    public final Collection<Object> items = new ArrayList<>();
}
