// Stand-in for kotlin.reflect.KClass under its shortened name: wraps the real KClass; equal when the Java classes are.
package R5;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class e_2 {
    public final KClass<?> kClass;

    public e_2(KClass<?> kClass) {
        this.kClass = kClass;
    }

    public Class<?> jClass() {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && jClass().equals(((e_2) other).jClass());
    }

    @Override
    public int hashCode() {
        return jClass().hashCode();
    }

    @Override
    public String toString() {
        return kClass.toString();
    }
}
