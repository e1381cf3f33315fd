// Stands in for CameraX's Threads.checkMainThread.
package unnamed;

import android.os.Looper;

public final class d82 {
    public static void i() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
