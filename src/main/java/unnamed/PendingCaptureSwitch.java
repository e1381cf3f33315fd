/*
 * Maps each PendingCapture ordinal to a 1-based case number, in declaration order.
 */
package unnamed;

public final class PendingCaptureSwitch {
    public static final int[] $SwitchMap$unnamed$PendingCapture;

    static {
        PendingCapture[] values = PendingCapture.values();
        int[] map = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // Example: SecurePhoto (ordinal 0) maps to 1, and DeviceVideo (ordinal 3) maps to 4.
            map[i] = i + 1;
        }
        $SwitchMap$unnamed$PendingCapture = map;
    }
}
