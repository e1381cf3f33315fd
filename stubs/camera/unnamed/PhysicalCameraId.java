// Stands in for camera-pipe's CameraId of a physical camera inside a logical one.
package unnamed;

public final class PhysicalCameraId {
    public final String id;

    public PhysicalCameraId(String id) {
        this.id = id;
    }

    public static String describe(String id) {
        return "CameraId(value=" + id + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PhysicalCameraId && ((PhysicalCameraId) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
