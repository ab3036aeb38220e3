// Stand-in for Kable's characteristicOf(service, characteristic) (a LazyCharacteristic) under its shortened name.
package u4;

import java.util.Objects;

public final class B_2 implements r_2 {
    public final Z5.a_2 serviceUuid;
    public final Z5.a_2 characteristicUuid;

    public B_2(Z5.a_2 serviceUuid, Z5.a_2 characteristicUuid) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public Z5.a_2 a() {
        return characteristicUuid;
    }

    @Override
    public Z5.a_2 b() {
        return serviceUuid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof B_2 && ((B_2) other).serviceUuid.equals(serviceUuid)
                && ((B_2) other).characteristicUuid.equals(characteristicUuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serviceUuid, characteristicUuid);
    }

    @Override
    public String toString() {
        return "LazyCharacteristic(serviceUuid=" + serviceUuid + ", characteristicUuid=" + characteristicUuid + ")";
    }
}
