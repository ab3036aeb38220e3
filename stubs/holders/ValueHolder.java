// Stand-in for a library's mutable value holder.
package holders;

public class ValueHolder {
    public volatile Object value;
}
