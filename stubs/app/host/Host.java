// Stand-in for a library's host type that one constructor of the shared no-op implementation takes.
package app.host;

public interface Host {
}