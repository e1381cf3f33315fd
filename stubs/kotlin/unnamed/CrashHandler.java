package unnamed;

/** Stand-in under an invented name for the library's diagnostics sink: each report goes to the log under its code. */
public final class CrashHandler {
    public static final CrashHandler INSTANCE = new CrashHandler();

    public void report(String message, int code) {
        android.util.Log.w("CrashHandler", code + ": " + message);
    }
}
