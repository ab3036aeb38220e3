// Stand-in for a lazily made Executor provider under its shortened name: a() = the value.
package C;

import java.util.concurrent.Executor;

public class g_2 {
    public final Executor value;

    public g_2(Executor value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
