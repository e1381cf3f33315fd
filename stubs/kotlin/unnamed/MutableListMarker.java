package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.markers.KMutableList under an invented name: the mark Kotlin puts on
 * a class that is a Kotlin MutableList.
 */
public interface MutableListMarker extends kotlin.jvm.internal.markers.KMutableList {
}
