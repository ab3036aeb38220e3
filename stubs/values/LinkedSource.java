// Stand-in for javax.inject.Provider: get() = the value.
package values;

public interface LinkedSource {
    Object get();
}
