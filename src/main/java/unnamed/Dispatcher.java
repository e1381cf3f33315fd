package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * What the main screen shows besides the library: the current request (a dialog or sheet), the
 * open that waits for a permission answer, the one document picker allowed app-wide, the entry
 * selection and the messages for the user.
 */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();
    public static final LiveValue current = LiveValueFactory.create(null);
    /** KeyBuffers(OpenRequest, Boolean immediate) while the notification permission is asked. */
    public static final LiveValue pendingOpenState = LiveValueFactory.create(null);
    /** The picker token of the view model whose document picker runs, or null. */
    public static final LiveValue activePicker = LiveValueFactory.create(null);
    public static final LiveValue selection = LiveValueFactory.create(java.util.Collections.emptySet());
    /** The message on screen, or null. */
    public static final LiveValue message = LiveValueFactory.create(null);
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static ActivityToken currentRequest() {
        return (ActivityToken) current.getValue();
    }

    public static KeyBuffers pendingOpen() {
        return (KeyBuffers) pendingOpenState.getValue();
    }

    public final void setCurrent(ActivityToken request) {
        onMain(() -> current.setValue(request));
    }

    /** Shows text to the user; callable from any thread. */
    public static void showMessage(String text) {
        if (text == null) {
            return;
        }
        Log.i("ValsaRa", text);
        onMain(() -> message.setValue(text));
    }

    public static void dismissMessage(String text) {
        if (message.getValue() == text) {
            message.setValue(null);
        }
    }

    public static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            main.post(action);
        }
    }
}
