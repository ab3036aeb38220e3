package parsing;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the records that TaggedAdapter.decodePacket (kind 25) unpacks from the `49535343`
 * analyzer's record packets, in the order they arrive.
 */
public final class RecordCollector {
    public List records = new ArrayList<>();
}
