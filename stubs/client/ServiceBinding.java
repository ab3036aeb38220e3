// Stand-in for a Play Services service interface (the value a binder action talks to).
package client;

public interface ServiceBinding {
}
