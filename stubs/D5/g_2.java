// Stand-in for kotlin.collections.ArrayDeque under its shortened name: addLast and the list view; hands on to java.util.ArrayDeque.
package D5;

import java.util.ArrayList;

public class g_2 extends java.util.ArrayDeque<Object> {
    @Override
    public String toString() {
        return new ArrayList<>(this).toString();
    }
}
