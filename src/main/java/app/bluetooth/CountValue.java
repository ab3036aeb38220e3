/*
 * Iterator over three kinds of multimap view, chosen by kind. Kind 0 walks a LevelRange's map
 * entries and returns each key paired with a list wrapper bound to the multimap h0. Kind 1 walks
 * the map entries of an o_2 and yields only keys. Kind 2 walks the collection behind an r_2,
 * checking before each step that it has not been replaced. remove() keeps the shared counter i0 in
 * step: kinds 0 and 1 subtract the removed value collection's size and clear it, and kind 2
 * subtracts one.
 */
package app.bluetooth;

import E2.g0_2;
import F2.C_2;
import F2.o_2;
import F2.p_2;
import F2.r_2;
import F2.v_2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class CountValue implements Iterator {
    // 0: entries of a LevelRange, 1: keys of an o_2 view, 2: elements of an r_2 collection
    public final int kind;
    public final Iterator iterator;
    public final Object owner;
    /**
     * Holds the last value collection for kind 0, the last map entry for kind 1, and for kind 2
     * the backing collection captured at construction.
     */
    public Object lastReturned;

    public CountValue(LevelRange levels) {
        kind = 0;
        this.owner = levels;
        this.iterator = levels.Z.entrySet().iterator();
    }

    public CountValue(o_2 bottomHalf, Iterator list) {
        this.kind = 1;
        this.iterator = list;
        this.owner = bottomHalf;
    }

    public CountValue(r_2 list) {
        this.kind = 2;
        this.owner = list;
        Collection collection = list.Y;
        this.lastReturned = collection;
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * After the owner's d() runs, an identity mismatch between its Y and the captured collection
     * means the backing collection was swapped.
     */
    public void checkForComodification() {
        r_2 wrapped = (r_2) this.owner;
        wrapped.d();
        if (wrapped.Y != (Collection) this.lastReturned) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                checkForComodification();
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) this.iterator.next();
                this.lastReturned = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection collection = (Collection) entry.getValue();
                LevelRange levelRange = (LevelRange) this.owner;
                v_2 multimap = levelRange.h0;
                multimap.getClass();
                // Each value must be a List or the cast throws; RandomAccess lists get the p_2
                // wrapper, others get r_2.
                boolean randomAccess = collection instanceof RandomAccess;
                List list = (List) collection;
                r_2 wrapped = randomAccess ? new p_2(multimap, key, list, null) : new r_2(multimap, key, list, null);
                return new C_2(key, wrapped);
            case 1:
                Map.Entry entry2 = (Map.Entry) this.iterator.next();
                this.lastReturned = entry2;
                return entry2.getKey();
            default:
                checkForComodification();
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // lastReturned is set to null after each removal, so calling remove() twice
                // without next() passes false to g0_2.c.
                g0_2.c("no calls to next() since the last call to remove()", this.lastReturned != null);
                this.iterator.remove();
                LevelRange levelRange = (LevelRange) this.owner;
                // Example: removing a key that holds 3 values lowers h0.i0 by 3 before the
                // collection is cleared.
                levelRange.h0.i0 -= ((Collection) this.lastReturned).size();
                ((Collection) this.lastReturned).clear();
                this.lastReturned = null;
                return;
            case 1:
                g0_2.c("no calls to next() since the last call to remove()", this.lastReturned != null);
                // Read before iterator.remove() so the entry's value collection is still at hand
                // for the count.
                Map.Entry entry = (Map.Entry) this.lastReturned;
                Collection collection = (Collection) entry.getValue();
                this.iterator.remove();
                o_2 keys = (o_2) this.owner;
                keys.Y.i0 -= collection.size();
                collection.clear();
                this.lastReturned = null;
                return;
            default:
                // A single element goes, so the shared count drops by exactly one before the
                // owner's e() runs.
                this.iterator.remove();
                r_2 wrapped = (r_2) this.owner;
                wrapped.i0.i0--;
                wrapped.e();
                return;
        }
    }

    public CountValue(r_2 list, ListIterator listIterator) {
        kind = 2;
        this.owner = list;
        this.lastReturned = list.Y;
        this.iterator = listIterator;
    }
}
