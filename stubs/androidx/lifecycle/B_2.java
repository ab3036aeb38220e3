// Stand-in for an androidx.lifecycle LifecycleObserver under a shortened name.
package androidx.lifecycle;

public interface B_2 {
}
