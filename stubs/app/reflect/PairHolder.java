// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under a shortened name: value.
package app.reflect;

public final class PairHolder {
    public Object value;

    public PairHolder() {
    }

    public PairHolder(Object value) {
        this.value = value;
    }
}
