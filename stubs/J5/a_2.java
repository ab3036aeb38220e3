// Stand-in for kotlin.enums.EnumEntries under its shortened name: the constants of an enum, in declaration order.
package J5;

import java.util.AbstractList;
import java.util.List;
import kotlin.enums.EnumEntries;

@SuppressWarnings("rawtypes")
public interface a_2 extends EnumEntries {

    /** The entries, handing on to the real kotlin.enums list. */
    final class Entries extends AbstractList implements a_2 {
        private final List entries;

        public Entries(List entries) {
            this.entries = entries;
        }

        @Override
        public Object get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}