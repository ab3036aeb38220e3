// Stand-in for kotlinx.coroutines.CoroutineScope under its shortened name.
package b6;

public interface B_2 extends kotlinx.coroutines.CoroutineScope {

    /** coroutineContext, as a G5.i. */
    default G5.i f() {
        return G5.i.wrap(getCoroutineContext());
    }
}
