// Stand-in for Kable's State.Disconnected.Status under its shortened name: why a connection ended (the platform GATT status).
package F2;

public final class s5_2 {
    public final int status;
    public final String name;

    public s5_2(int status, String name) {
        this.status = status;
        this.name = name;
    }

    /** The status for a GATT status code (BluetoothGatt / HCI reasons). */
    public static s5_2 of(int status) {
        switch (status) {
            case 8: return new s5_2(status, "Timeout");
            case 19: return new s5_2(status, "PeripheralDisconnected");
            case 22: return new s5_2(status, "CentralDisconnected");
            case 34: return new s5_2(status, "LinkManagerProtocolTimeout");
            case 62: return new s5_2(status, "Failed");
            case 133: return new s5_2(status, "Failed");
            default: return new s5_2(status, "Unknown(status=" + status + ")");
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
