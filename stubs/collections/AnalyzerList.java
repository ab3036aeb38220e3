// Stand-in for kotlin.collections.List under a shortened name (the entries of an enum, copied with toArray).
package collections;

public interface AnalyzerList<E> extends java.util.List<E> {
}
