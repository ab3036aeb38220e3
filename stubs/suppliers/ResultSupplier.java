// Stand-in for java.util.concurrent.Callable as Play Services' Tasks.call takes it.
package suppliers;

public interface ResultSupplier {
    Object get() throws Exception;
}
