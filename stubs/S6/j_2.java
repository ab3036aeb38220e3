// Stand-in for an unidentified library's suspend methods (i, k, n, o), each taking the caller's continuation, under its shortened name.
package S6;


public interface j_2 {
    Object i(Object continuation);

    Object k(Object continuation);

    Object n(Object continuation);

    Object o(Object continuation);
}
