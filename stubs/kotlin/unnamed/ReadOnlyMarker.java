package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.markers.KMappedMarker under an invented name: the mark Kotlin puts on
 * a class seen as a read-only Kotlin collection or iterator.
 */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
