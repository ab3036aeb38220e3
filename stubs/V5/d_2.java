// Stand-in for kotlin.reflect.KProperty under its shortened name.
package V5;

public interface d_2 {
    String getName();
}
