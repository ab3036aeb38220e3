// Stand-in for java.util.function.Predicate under its shortened name: test(value).
package p6;

public interface p_2 {
    boolean test(Object value);
}
