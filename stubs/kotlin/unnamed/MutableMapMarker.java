package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.markers.KMutableMap under an invented name: the mark Kotlin puts on
 * a class that is a Kotlin MutableMap.
 */
public interface MutableMapMarker extends kotlin.jvm.internal.markers.KMutableMap {
}
