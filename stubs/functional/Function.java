// Stand-in for androidx.arch.core.util.Function under its shortened name.
package functional;

public interface Function {
    Object apply(Object input);
}
