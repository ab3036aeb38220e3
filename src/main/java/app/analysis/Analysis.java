/*
 * Abstract base for analysis records, each exportable as a key-value map.
 */
package app.analysis;

import java.util.Map;

public abstract class Analysis {
    public abstract Map toMap();
}
