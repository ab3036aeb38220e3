// Stand-in for the Kotlin marker of a read-only collection seen from Java.
package app.markers;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyCollectionMarker extends KMappedMarker {
}
