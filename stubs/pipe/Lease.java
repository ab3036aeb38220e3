// Stand-in for a camera-pipe lease under a shortened name: holder is the object leased, null once given back.
package pipe;

public class Lease {
    public Object holder;

    public Lease(Object holder) {
        this.holder = holder;
    }
}
