// Stand-in for a Play Services binder action: invokeTransact() sends its transaction.
package tasks;

public interface TaskAction {
    void invokeTransact();
}
