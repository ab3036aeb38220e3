// Stand-in for kotlin's KClass (kotlin.jvm.internal.ClassReference): the class it refers to.
package app.reflect;

public final class ClassReference {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }
}