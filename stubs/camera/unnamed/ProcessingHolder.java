// Stands in for CameraX's capture pipeline holder of the in-flight request slot.
package unnamed;

public final class ProcessingHolder {
    public final Object slot = new RequestSlot();
}
