package unnamed;

/** The default commit step of a library change: writes the prepared library.json. */
public final class DefaultCommitHook implements EntryTransform {
    public static final DefaultCommitHook INSTANCE = new DefaultCommitHook();

    @Override
    public final Object invoke(Object closer) {
        Closer.commit((Closer) closer);
        return kotlin.Unit.INSTANCE;
    }
}
