// Stand-in for an unidentified library's object with suspend method d under its shortened name.
package D6;


public interface f {
    Object d(Object continuation);
}
