// Stand-in for kotlin.jvm.internal.Reflection under its shortened name: a(Class) = getOrCreateKotlinClass.
package R5;

import kotlin.jvm.internal.Reflection;

public final class u_2 {
    /** The reflection factory (the Kotlin runtime keeps one instance). */
    public static final Object a = new Object();

    private u_2() {
    }

    public static e_2 a(Class<?> jClass) {
        return new e_2(Reflection.getOrCreateKotlinClass(jClass));
    }
}
