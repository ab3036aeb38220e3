// Stand-in for a library's observer host (its observers are kept by the holder).
package components;

public interface ObserverHost {
}
