// Stand-in for Firebase Sessions' stored session record under a shortened name: data plus two optional parts.
package sessions;

public class Session {
    public static final Object Companion = new Object();

    public final Data data;
    public final Object first;
    public final Object second;

    public Session(Data data, Object first, Object second) {
        this.data = data;
        this.first = first;
        this.second = second;
    }
}
