// Stand-in for Firebase datatransport's CctTransportBackend: the read timeout and the data encoder (whose settings drive JSON writing).
package app.transport;

public class CctBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public CctBackend(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    public static class DataEncoder {
        public final Object settings;

        public DataEncoder(Object settings) {
            this.settings = settings;
        }
    }
}
