// Stands in for CameraX's TimeProvider: monotonic and elapsed-realtime clocks in microseconds.
package unnamed;

public interface CaptureInterface {
    long currentMicros();

    long elapsedMicros();
}
