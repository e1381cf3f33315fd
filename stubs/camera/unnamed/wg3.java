// Stands in for camera-pipe's stream use case keys holder.
package unnamed;

public final class wg3 {
    public static final ak a = new ak();
}
