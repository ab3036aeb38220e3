// Stand-in for androidx.datastore's internal Final state under its shortened name: the store is closed, with its final error.
package M0;

public final class L_2 extends g0_2 {
    public final Throwable finalException;

    public L_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
