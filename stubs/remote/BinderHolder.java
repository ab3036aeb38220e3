// Stand-in for a Play Services binder interface (IInterface) under its shortened name.
package remote;

public interface BinderHolder {
}
