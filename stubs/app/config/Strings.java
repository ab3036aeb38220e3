// Stand-in for the Kotlin compiler's shared string helpers: the data-class hash step for a String, string templates (join) and Pigeon channel names (name + suffix).
package app.config;

public final class Strings {
    private Strings() {
    }

    public static int hashCombine(String value, int accumulated, int multiplier) {
        return (value.hashCode() + accumulated) * multiplier;
    }

    /** concat(a, b, c): the three strings joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** builderOf(a, b): a StringBuilder holding a then b. */
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    /**
     * propertyOf(annotationType, annotation): Firebase's FieldDescriptor.builder(name).withProperty(annotation) with the
     * name stripped: the properties of one field, by annotation type.
     */
    public static java.util.Map<Class<?>, java.lang.annotation.Annotation> propertyOf(Class<?> annotationType,
            java.lang.annotation.Annotation annotation) {
        java.util.Map<Class<?>, java.lang.annotation.Annotation> properties = new java.util.HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** describe(builder): FieldDescriptor.Builder.build(), a read-only copy of the field's properties. */
    public static java.util.Map<Class<?>, java.lang.annotation.Annotation> describe(
            java.util.Map<Class<?>, java.lang.annotation.Annotation> properties) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<>(properties));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A Pigeon channel name: the base name followed by the suffix (already dotted when not empty). */
    public static String channelName(String name, String suffix) {
        return name + suffix;
    }

    /** String concatenation of the parts, as the Kotlin compiler emits a string template. */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
