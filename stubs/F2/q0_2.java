// Stand-in for Firebase's AtProtobuf (a built @Protobuf annotation value) under its shortened name.
package F2;

import java.lang.annotation.Annotation;

/**
 * Holds a tag and an int encoding as a t0_2 annotation value that equals any t0_2 with the same
 * tag and encoding.
 */
public final class q0_2 implements t0_2 {
    private final int tag;
    private final s0_2 intEncoding;

    public q0_2(int tag, s0_2 intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public s0_2 intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return t0_2.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t0_2 && ((t0_2) other).tag() == tag && ((t0_2) other).intEncoding() == intEncoding;
    }

    @Override
    public int hashCode() {
        return (14552422 ^ tag) + (2041407134 ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ')';
    }
}
