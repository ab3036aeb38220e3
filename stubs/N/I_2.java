// Stand-in for androidx.lifecycle LifecycleOwner under a shortened name: S() = getLifecycle(), whose f = addObserver, j = removeObserver.
package N;

public interface I_2 {
    Lifecycle S();

    interface Lifecycle {
        void f(Object observer);

        void j(Object observer);
    }
}
