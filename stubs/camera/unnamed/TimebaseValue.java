// Stands in for CameraX's Timebase.
package unnamed;

public final class TimebaseValue {
    public static final TimebaseValue UPTIME = new TimebaseValue("UPTIME");
    public static final TimebaseValue REALTIME = new TimebaseValue("REALTIME");
    public final String name;

    public TimebaseValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
