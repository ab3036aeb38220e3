// Stand-in for a library's channel type that one constructor of the shared no-op implementation takes.
package app.io;

public interface Channel {
}