// Stand-in for a library's byte sink, the target of a buffer writer.
package app.io;

public interface Sink {
}