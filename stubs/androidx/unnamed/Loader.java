package unnamed;

/** Stand-in for EmojiCompat's FontRequest metadata loader under an invented name: fetches the emoji font from its provider and reports to callback (TaggedRunnable tag 21). */
public class Loader {
    public final Object lock = new Object();
    public final android.content.Context context;
    public final Task fetcher;
    public Constants callback;

    public Loader(android.content.Context context, Task fetcher, Constants callback) {
        this.context = context;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    public FontSpec fetch() {
        return (FontSpec) fetcher.invoke();
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
