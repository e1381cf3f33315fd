package unnamed;

import android.os.Trace;

/**
 * Stand-in for an R8-merged class of static helpers: mutableStateOf (create), stringResource and
 * android.os.Trace sections.
 */
public final class StateFlowFactory {
    public static LiveValue create(Object value) {
        return new LiveValue(value);
    }

    public static String stringResource(int id, ChangedContext composer) {
        return LiveValueFactory.stringResource(id, composer);
    }

    public static String stringResourceArgs(int id, Object[] args, ChangedContext composer) {
        return LiveValueFactory.stringResourceWithArgs(id, args, composer);
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void beginTrace(String name) {
        Trace.beginSection(name);
    }
}
