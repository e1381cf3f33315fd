// Stands in for a render loop: the plain renderer draws on the next pass, so a request only marks a frame due.
package unnamed;

public final class RenderLoop {
    public static volatile boolean frameRequested;

    public static void requestFrame() {
        frameRequested = true;
    }
}
