// Stand-in for a Firebase Sessions Dagger provider under its shortened name: get gives the provided instance (a Dagger
// provider, like B5.a_2).
package f4;

public class c_2 extends B5.a_2 implements b_2 {
    public c_2(Object instance) {
        super(instance);
    }
}
