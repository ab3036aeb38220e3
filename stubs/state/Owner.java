// Stand-in for a camera-pipe state owner under a shortened name: channel = where states go, pending = undelivered ones (a kotlin ArrayDeque).
package state;

public class Owner {
    public final Object channel;
    public final Object pending = new kotlin.collections.ArrayDeque<Object>();

    public Owner(Object channel) {
        this.channel = channel;
    }
}
