package unnamed;

/** Stand-in for a CameraX list-result target under an invented name: its callback gets the list or the error (DispatchRunnable 0). */
public class ListResultTarget {
    public interface ResultCallback {
        void onResult(Object result);

        void onError(Throwable error);
    }

    public final ResultCallback callback;

    public ListResultTarget(ResultCallback callback) {
        this.callback = callback;
    }
}
