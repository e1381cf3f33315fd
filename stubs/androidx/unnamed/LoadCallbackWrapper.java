package unnamed;

/** Stand-in for EmojiCompat's metadata-load callback wrapper under an invented name: hands the result to callback and shuts the loader's pool down (DispatchRunnable 14). */
public class LoadCallbackWrapper {
    public final Constants callback;
    public final java.util.concurrent.ThreadPoolExecutor executor;

    public LoadCallbackWrapper(Constants callback, java.util.concurrent.ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            callback.onLoadFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
