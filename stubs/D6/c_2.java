// Stand-in for an unidentified library's object with suspend method b under its shortened name.
package D6;


public interface c_2 {
    Object b(Object continuation);
}
