// Stand-in for javax.inject.Provider as Firebase datatransport's Dagger code uses it, under its shortened name.
package a2;

public interface b_2 {
    Object get();
}
