// The camera plugin's Pigeon image (AnalysisImageWrapper) under a shortened name: a = format, b = bytes, c = width, d = height, e = planes, f = crop rect, g = rotation.
package B1;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final app.camera.capture.ImageFormat a;
    public final byte[] b;
    public final long c;
    public final long d;
    public final List<Object> e;
    public final Object f;
    public final Object g;

    public j_2(app.camera.capture.ImageFormat format, byte[] bytes, long width, long height, List<Object> planes, Object cropRect, Object rotation) {
        this.a = format;
        this.b = bytes;
        this.c = width;
        this.d = height;
        this.e = planes;
        this.f = cropRect;
        this.g = rotation;
    }

    /** Pigeon's field list: format, bytes, width, height, planes, cropRect, rotation. */
    public List<Object> toList() {
        List<Object> list = new ArrayList<>(7);
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
        list.add(e);
        list.add(f);
        list.add(g);
        return list;
    }

    /** From Pigeon's field list; width and height may arrive as Integer or Long. */
    @SuppressWarnings("unchecked")
    public static j_2 fromList(List<Object> list) {
        Object bytes = list.get(1);
        if (bytes instanceof List) {
            // Bytes written as a list of numbers (as the example host's calls write them).
            List<Object> numbers = (List<Object>) bytes;
            bytes = new byte[numbers.size()];
            for (int i = 0; i < numbers.size(); i++) {
                ((byte[]) bytes)[i] = ((Number) numbers.get(i)).byteValue();
            }
        }
        return new j_2((app.camera.capture.ImageFormat) list.get(0), (byte[]) bytes, ((Number) list.get(2)).longValue(),
                ((Number) list.get(3)).longValue(), (List<Object>) list.get(4), list.get(5), list.get(6));
    }
}
