// Stand-in for an unidentified library guard: a thread-local flag set while its work runs.
package support;

public class RepositoryGuard {
    public final ThreadLocal<Boolean> active = new ThreadLocal<>();
}
