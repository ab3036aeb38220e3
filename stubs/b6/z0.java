// Stand-in for kotlinx.coroutines' NotCompleted marker under its shortened name: a continuation state that is still active.
package b6;

public interface z0 {
}
