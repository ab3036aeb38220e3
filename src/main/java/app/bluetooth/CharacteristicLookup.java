/*
 * Resolves a requested characteristic to a platform BluetoothGattCharacteristic. A request that is
 * already an S_2 is unwrapped directly. Otherwise the code finds the service whose a() equals the
 * request's b(), then a characteristic whose a() matches and that has at least one bit of the
 * property mask. Any miss throws NoSuchElementException naming what was absent.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.internal.Intrinsics;
import app.config.Strings;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class CharacteristicLookup {

    public static final BluetoothGattCharacteristic findCharacteristic(List services, u4.r_2 characteristic, u4.q properties) {
        int propertyMask = properties.a;
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        if (characteristic instanceof u4.S_2) {
            return ((u4.S_2) characteristic).a;
        }

        u4.U_2 service = null;
        Iterator it = services.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((u4.U_2) next).a().equals(characteristic.b())) {
                service = (u4.U_2) next;
                break;
            }
        }
        if (service == null) {
            throw new NoSuchElementException("Service " + characteristic.b() + " not found");
        }

        u4.S_2 match = null;
        Iterator it2 = service.b.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            u4.S_2 candidate = (u4.S_2) next2;
            // Any shared bit matches: mask 0x0A accepts a characteristic with only 0x02, and a
            // zero mask matches nothing.
            if (candidate.a().equals(characteristic.a()) && (candidate.a.getProperties() & propertyMask) != 0) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            return match.a;
        }

        // A mask with 0 bits gives a bare space, 1 bit gives 'property', and 2 or more give
        // 'properties'.
        int propertyCount = Integer.bitCount(propertyMask);
        String suffix = propertyCount != 0
                ? propertyCount == 1 ? Strings.concat(" with ", u4.q.a(propertyMask), " property ")
                : Strings.concat(" with ", u4.q.a(propertyMask), " properties ") : " ";
        throw new NoSuchElementException("Characteristic " + characteristic.a() + suffix + "not found");
    }
}
