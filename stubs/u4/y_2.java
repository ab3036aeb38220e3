// Stand-in for Kable's Connection under its shortened name: a = the GATT, b = its job, c.a = the state flow (e6.g0_2), i = its log info.
package u4;

import android.bluetooth.BluetoothGatt;

public class y_2 {
    /** The state holder: a = the connection state flow. */
    public static final class State {
        public final Object a = new e6.g0_2(new f0_2());
    }

    /** Log info: Z = Kable logging (p5.i), h0 = the identifier label, Y = the log tag. */
    public static final class LogInfo {
        public final Object Z;
        public final Object h0;
        public final Object Y;

        public LogInfo(Object logging, String label, String tag) {
            this.Z = logging;
            this.h0 = label;
            this.Y = tag;
        }
    }

    public final BluetoothGatt a;
    public final Object b;
    public final State c = new State();
    public final LogInfo i;

    public y_2(BluetoothGatt gatt, Object job, LogInfo logInfo) {
        this.a = gatt;
        this.b = job;
        this.i = logInfo;
    }
}
