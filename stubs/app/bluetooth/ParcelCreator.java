// Stand-in for the Play Services generated Parcelable.Creator of ML Kit's barcode parcels: kind 0 reads a ScanResultParcel, kind 2 a DeviceInfoParcel.
package app.bluetooth;

import F2.N0_2;
import android.os.Parcel;
import android.os.Parcelable;
import java.lang.reflect.Array;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** The parcel class of this kind and its fields by tag (from tag 2 on), as its writeToParcel writes them. */
    private String className() {
        return kind == 0 ? "app.bluetooth.ScanResultParcel" : "app.bluetooth.DeviceInfoParcel";
    }

    private String[] fieldsByTag() {
        return kind == 0
                ? new String[] {"status", "address", "label", "tag"}
                : new String[] {"firstField", "secondField", "thirdField", "fourthField", "fifthField", "sixthField", "seventhField"};
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        try {
            Class<?> type = Class.forName(className());
            Object value = type.getDeclaredConstructor().newInstance();
            String[] fields = fieldsByTag();
            int end = N0_2.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = N0_2.readHeader(parcel);
                int index = N0_2.fieldId(header) - 2;
                if (index < 0 || index >= fields.length) {
                    N0_2.skipUnknownField(parcel, header);
                    continue;
                }
                java.lang.reflect.Field field = type.getField(fields[index]);
                if (field.getType() == int.class) {
                    field.setInt(value, N0_2.readInt(parcel, header));
                } else {
                    field.set(value, N0_2.createString(parcel, header));
                }
            }
            // This jumps to the object's end without checking, whereas the generated creators call
            // ensureAtEnd, which throws when reading stops anywhere but exactly at the end.
            parcel.setDataPosition(end);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + className(), e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        try {
            return (Object[]) Array.newInstance(Class.forName(className()), size);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
