// Stand-in for an okio-style Sink under a shortened name: flush() and close() without checked exceptions.
package io;

public interface Sink {
    void flush();

    void close();
}
