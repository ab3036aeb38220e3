// Stand-in for an unidentified library receiver under its shortened name: h(value) = take a D6.a_2.
package V6;

public interface b_2 {
    void h(Object value);
}
