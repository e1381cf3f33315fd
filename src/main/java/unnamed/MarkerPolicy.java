/*
 * Declares an empty final class that implements Marker and adds nothing.
 */
package unnamed;

public final class MarkerPolicy implements Marker {
}
