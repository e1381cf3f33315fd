package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.markers.KMappedMarker under an invented name: the mark Kotlin puts on
 * a class seen as a Kotlin collection.
 */
public interface MappedCollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
