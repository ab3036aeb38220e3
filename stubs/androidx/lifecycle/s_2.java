// Stand-in for androidx.lifecycle LifecycleOwner under its shortened name: b() = getLifecycle(), whose a(observer) adds an observer.
package androidx.lifecycle;

public interface s_2 {
    Registry b();

    interface Registry {
        void a(Object observer);
    }
}
