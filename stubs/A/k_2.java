// Stand-in for camera-pipe's UnsafeWrapper under its shortened name: o(type) = unwrapAs, the wrapped platform object of that type or null.
package A;

public interface k_2 {
    Object o(R5.e_2 type);
}
