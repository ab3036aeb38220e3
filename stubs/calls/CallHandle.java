// Stand-in for a pending call's handle under a shortened name (only its type is used).
package calls;

public class CallHandle {
}
