// Stand-in for kotlinx.coroutines.Job under its shortened name.
package b6;

public interface B0_2 extends kotlinx.coroutines.Job {
}
