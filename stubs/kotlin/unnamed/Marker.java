package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.markers.KMappedMarker under another invented name: the mark
 * Kotlin puts on a class seen as a read-only Kotlin type.
 */
public interface Marker extends kotlin.jvm.internal.markers.KMappedMarker {
}
