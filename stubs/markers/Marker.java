// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under a shortened name.
package markers;

public final class Marker {
    private Marker() {
    }
}
