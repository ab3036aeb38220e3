// Stand-in for Kable's Characteristic under its shortened name: a = characteristicUuid, b = serviceUuid.
package u4;

public interface r_2 {
    Z5.a_2 a();

    Z5.a_2 b();
}
