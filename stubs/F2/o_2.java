// Stand-in for Guava's AbstractMapBasedMultimap.KeySet under its shortened name: Y = the multimap.
package F2;

public class o_2 {
    public final v_2 Y;

    public o_2(v_2 multimap) {
        this.Y = multimap;
    }
}
