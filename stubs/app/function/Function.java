// Stand-in for a library's one-argument function (apply).
package app.function;

public interface Function {
    Object apply(Object value);
}