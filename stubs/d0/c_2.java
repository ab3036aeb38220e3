// Stand-in for a feature-combination-query provider entry under its shortened name: a = the provider behind it.
package d0;

public class c_2 {
    public final Object a;

    public c_2(Object provider) {
        this.a = provider;
    }
}
