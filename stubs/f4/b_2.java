// Stand-in for Firebase Sessions' Dagger factory (a Provider) under its shortened name.
package f4;

public interface b_2 {
    Object get();
}
