package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.markers.KMappedMarker under an invented name: the mark Kotlin puts on
 * an iterator seen as a read-only Kotlin Iterator.
 */
public interface IteratorMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
