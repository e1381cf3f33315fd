// Stands in for CameraX's EncoderImpl: tag (a), state (F), lock (b), callback (t) and its executor (u).
package unnamed;

import java.util.concurrent.Executor;

public final class cy0 {
    public String a = "Encoder";
    public final Object b = new Object();
    public int F;
    public ox0 t;
    public Executor u;
    public Throwable error;

    /** Records the error and moves to the error state (8). */
    public final void b(int code, String message, Throwable cause) {
        synchronized (this.b) {
            this.error = cause != null ? cause : new IllegalStateException(message);
            this.F = 8;
        }
    }
}
