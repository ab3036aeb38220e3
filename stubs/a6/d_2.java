// Stand-in for an atomicfu/kotlinx atomic reference under its shortened name: a is the current value.
package a6;

public final class d_2 {
    public volatile Object a;

    public d_2(Object initial) {
        this.a = initial;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}