// Stands in for CameraX's current-request slot.
package unnamed;

public final class RequestSlot {
    public volatile Object request;
}
