// Stand-in for Firebase components' LazySet: values once collected, providers pending until then.
package components;

import inject.Provided;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Collector {
    public Set<Object> values;
    public final List<Provided> pending = new ArrayList<>();
}
