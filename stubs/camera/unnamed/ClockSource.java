// Stands in for CameraX's Timebase constants as the audio encoder config takes them.
package unnamed;

public final class ClockSource {
    public static final TimebaseValue UPTIME = TimebaseValue.UPTIME;
}
