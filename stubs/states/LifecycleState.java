// Stand-in for the Flutter engine's AppLifecycleState (lifecycle channel), in its order.
package states;

public enum LifecycleState {
    DETACHED,
    RESUMED,
    INACTIVE,
    HIDDEN,
    PAUSED
}
