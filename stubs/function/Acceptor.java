// Stand-in for androidx.core.util.Consumer.
package function;

public interface Acceptor {
    void accept(Object value);
}
