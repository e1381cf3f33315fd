package unnamed;

/** Stand-in for EmojiCompat's default-config loader task under an invented name: the context it loads for (DispatchRunnable 14). */
public class FontLoaderTask {
    public final Object context;

    public FontLoaderTask(Object context) {
        this.context = context;
    }
}
