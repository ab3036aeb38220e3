// Stand-in for Firebase datatransport's Dagger provider under its shortened name: get gives the provided instance.
package B5;

public class a_2 implements a2.b_2 {
    private final Object instance;

    public a_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
