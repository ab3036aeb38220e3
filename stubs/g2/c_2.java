// Stand-in for Firebase datatransport's SynchronizationGuard under its shortened name.
package g2;

public class c_2 {
}
