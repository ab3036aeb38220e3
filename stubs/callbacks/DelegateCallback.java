// Stand-in marker for a DI DelegateFactory role of a merged class.
package callbacks;

public interface DelegateCallback {
}
