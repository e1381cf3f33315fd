// Stands in for a CameraX stop task: stop() marks it stopped once.
package unnamed;

public final class Stopper {
    public boolean stopped;

    public static void stop(Stopper stopper) {
        synchronized (stopper) {
            stopper.stopped = true;
        }
    }
}
