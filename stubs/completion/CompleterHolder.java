// Stand-in for a result collector: complete(value).
package completion;

public interface CompleterHolder {
    void complete(Object value);
}
