// Stand-in for an unidentified library's object with suspend method c under its shortened name.
package D6;


public interface e_2 {
    Object c(Object continuation);
}
