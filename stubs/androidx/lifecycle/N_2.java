// Stand-in for an androidx.lifecycle ViewModel under its shortened name, as a ViewModel factory makes it.
package androidx.lifecycle;

public class N_2 {
    public N_2() {
    }
}