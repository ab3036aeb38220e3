// Stand-in for an unidentified library's object with suspend methods g and a under its shortened name.
package D6;


public interface b_2 {
    Object g(Object continuation);

    Object a(Object continuation);
}
