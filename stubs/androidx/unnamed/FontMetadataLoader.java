package unnamed;

/** Stand-in for EmojiCompat's FontRequest metadata loader under an invented name: loads on its executor through a Loader and reports to the wrapper. */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public java.util.concurrent.Executor executor;
    public final Loader loader;

    public FontMetadataLoader(Loader loader) {
        this.loader = loader;
    }

    public void load(LoadCallbackWrapper callback) {
        Constants relay = new Constants() {
            @Override
            public void onLoaded(Object metadata) {
                callback.onLoaded(metadata);
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        };
        synchronized (lock) {
            loader.callback = relay;
        }
        executor.execute(new TaggedRunnable(loader, (byte) 21));
    }
}
