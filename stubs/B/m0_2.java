// Stand-in for a blocking camera-pipe task run with runInterruptible under its shortened name: a = run it.
package B;

public interface m0_2 {
    Object a() throws Exception;
}
